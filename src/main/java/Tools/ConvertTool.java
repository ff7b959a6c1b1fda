package Tools;

import VelnoDex.Encoder;

import Protocols.Units_List;

import java.text.DecimalFormat;

public class ConvertTool<Type_generic> {
    /**
     * Resolves unit short names to the numeric ids used in every switch below.
     */
    private Units_List units_list = new Units_List();

    /**
     * Converts a value from one unit to another. The type id selects a category, the target unit
     * id selects a helper, and the helper then branches on the source unit id. Any unknown type
     * id, target id or source id leaves the value unchanged. idBoard is only used for conversions
     * into Celsius.
     */
    public double convert(double varToBeConverted, String origineStringUnit, String toStringUnit, int idTypeUnit, int idBoard) {
        // These ids are looked up before the equality check, so both lookups run even when no
        // conversion happens.
        int idOrigineUnit = this.units_list.getIdUnitByShortName(origineStringUnit);
        int idToUnit = this.units_list.getIdUnitByShortName(toStringUnit);
        double convertedVar;
        // String.matches treats toStringUnit as a regular expression that must match the whole
        // origin name. Identical names short-circuit here unless the name contains regex
        // metacharacters. A null origin name throws a NullPointerException.
        if (origineStringUnit.matches(toStringUnit)) {
            convertedVar = varToBeConverted;
        } else {
            // Each category id is a multiple of ten, and its unit ids follow it, except that
            // temperature starts at 200. Only target ids listed below are handled. Speed has no
            // case for 22, and angular rate has no case for 54.
            switch (idTypeUnit) {
                case 0:
                    switch (idToUnit) {
                        case 1:
                            convertedVar = this.unite2DEG(varToBeConverted, idOrigineUnit);
                            break;
                        case 2:
                            convertedVar = this.unite2RAD(varToBeConverted, idOrigineUnit);
                            break;
                        case 3:
                            convertedVar = this.unite2MILS(varToBeConverted, idOrigineUnit);
                            break;
                        default:
                            convertedVar = varToBeConverted;
                    }//angle
                    break;
                case 10:
                    switch (idToUnit) {
                        case 11:
                            convertedVar = this.unite2M(varToBeConverted, idOrigineUnit);
                            break;
                        case 12:
                            convertedVar = this.unite2MM(varToBeConverted, idOrigineUnit);
                            break;
                        case 13:
                            convertedVar = this.unite2KM(varToBeConverted, idOrigineUnit);
                            break;
                        case 14:
                            convertedVar = this.unite2MILES(varToBeConverted, idOrigineUnit);
                            break;
                        default:
                            convertedVar = varToBeConverted;
                    }//distance
                    break;
                case 20:
                    switch (idToUnit) {
                        case 21:
                            convertedVar = this.unite2MS(varToBeConverted, idOrigineUnit);
                            break;
                        case 23:
                            convertedVar = this.unite2KMH(varToBeConverted, idOrigineUnit);
                            break;
                        case 24:
                            convertedVar = this.unite2MILESH(varToBeConverted, idOrigineUnit);
                            break;
                        case 25:
                            convertedVar = this.unite2KNOTS(varToBeConverted, idOrigineUnit);
                            break;
                        default:
                            convertedVar = varToBeConverted;
                    }//vitesse
                    break;
                case 30:
                    switch (idToUnit) {
                        case 31:
                            convertedVar = this.unite2SEC(varToBeConverted, idOrigineUnit);
                            break;
                        case 32:
                            convertedVar = this.unite2MICROSEC(varToBeConverted, idOrigineUnit);
                            break;
                        case 33:
                            convertedVar = this.unite2HOUR(varToBeConverted, idOrigineUnit);
                            break;
                        default:
                            convertedVar = varToBeConverted;
                    }//temps
                    break;
                case 40:
                    switch (idToUnit) {
                        case 41:
                            convertedVar = this.unite2G(varToBeConverted, idOrigineUnit);
                            break;
                        case 42:
                            convertedVar = this.unite2MICROG(varToBeConverted, idOrigineUnit);
                            break;
                        case 43:
                            convertedVar = this.unite2MS2(varToBeConverted, idOrigineUnit);
                            break;
                        case 44:
                            convertedVar = this.unite2DEGS2(varToBeConverted, idOrigineUnit);
                            break;
                        default:
                            convertedVar = varToBeConverted;
                    }//gravité
                    break;
                case 50:
                    switch (idToUnit) {
                        // Case 57 is placed before 51, but order does not matter in a switch
                        // because each case has its own break.
                        case 57:
                            convertedVar = this.unite2MILSH(varToBeConverted, idOrigineUnit);
                            break;
                        case 51:
                            convertedVar = this.unite2DEGS(varToBeConverted, idOrigineUnit);
                            break;
                        case 52:
                            convertedVar = this.unite2RADS(varToBeConverted, idOrigineUnit);
                            break;
                        case 53:
                            convertedVar = this.unite2DEGH(varToBeConverted, idOrigineUnit);
                            break;
                        case 55:
                            convertedVar = this.unite2RADH(varToBeConverted, idOrigineUnit);
                            break;
                        case 56:
                            convertedVar = this.unite2MILSS(varToBeConverted, idOrigineUnit);
                            break;
                        default:
                            convertedVar = varToBeConverted;
                    }//vitesse angulaire
                    break;
                case 60:
                    switch (idToUnit) {
                        case 61:
                            convertedVar = this.unite2MS3(varToBeConverted, idOrigineUnit);
                            break;
                        default:
                            convertedVar = varToBeConverted;
                    }//accélération ( en g/s)
                    break;
                case 200:
                    switch (idToUnit) {
                        case 201:
                            convertedVar = this.unite2KELVIN(varToBeConverted, idOrigineUnit);
                            break;
                        // This is the only target that needs the board id, because the
                        // increment-to-Celsius scale depends on it.
                        case 202:
                            convertedVar = this.unite2DEGCEL(varToBeConverted, idOrigineUnit, idBoard);
                            break;
                        case 203:
                            convertedVar = this.unite2INCREMENT(varToBeConverted, idOrigineUnit);
                            break;
                        default:
                            convertedVar = varToBeConverted;
                    }//kelvin, incréments, deg C
                    break;
                default:
                    convertedVar = varToBeConverted;
            }//switch type parameter
        }
        return convertedVar;
    }

    /**
     * Stores a parameter value in the shared parameter list. When the given unit id differs from
     * the parameter's norm unit, the value is first converted into the base unit of the unit type:
     * degrees, metres, m/s, seconds, m/s², deg/s or increments. Types without a case store the
     * value as given.
     */
    public void convert(int idParam, Type_generic var, int idUnit) {
        // The parameter is fetched again for every access, so idParam must resolve to an entry
        // each time or the chained call fails.
        int normIdUnit = Encoder.Param_List.getParamById(idParam).getIdUnit();
        int idTypeUnit = Encoder.Param_List.getParamById(idParam).getIdTypeUnit();

        if (normIdUnit != idUnit) {
            switch (idTypeUnit) {
                case 0:

                    // The cast to float unboxes var, so the runtime object must be a Float. Any
                    // other boxed type throws a ClassCastException, and null throws a
                    // NullPointerException. The default branch and the equal-unit branch store var
                    // without casting.
                    Encoder.Param_List.getParamById(idParam).setValue(unite2DEG((float) var, idUnit));
                    break;
                case 10:
                    Encoder.Param_List.getParamById(idParam).setValue(unite2M((float) var, idUnit));
                    break;
                case 20:
                    Encoder.Param_List.getParamById(idParam).setValue(unite2MS((float) var, idUnit));
                    break;
                case 30://heure
                    Encoder.Param_List.getParamById(idParam).setValue(unite2SEC((float) var, idUnit));
                    break;
                case 40://gravité
                    Encoder.Param_List.getParamById(idParam).setValue(unite2MS2((float) var, idUnit));
                    break;
                case 50://vitesse angulaire
                    Encoder.Param_List.getParamById(idParam).setValue(unite2DEGS((float) var, idUnit));
                    break;
                case 200:
                    // For temperatures, a Celsius (202) or kelvin (201) source is rescaled to
                    // increments. Other sources are stored unchanged.
                    Encoder.Param_List.getParamById(idParam).setValue(unite2INC((float) var, idUnit));
                    break;
                default:
                    Encoder.Param_List.getParamById(idParam).setValue(var);
            }//switch typeUnit
        } else {
            Encoder.Param_List.getParamById(idParam).setValue(var);
        }
    }


    /**
     * Only a Celsius (202) or kelvin (201) source is rescaled. Every other unit id is returned as
     * is.
     */
    public double unite2INC(double mes, int unite) {
        if (unite == 202) {//deg C
            return this.DegCel2Inc(mes);
        }
        if (unite == 201) {//kelvins
            return this.KELVIN2unite(mes, 203);
        }
        return mes;
    }

    public double unite2DEG(double mes, int unite) {
        if (unite == 2) {
            return this.Rad2Deg(mes);
        }
        if (unite == 3) {
            return this.Mils2Deg(mes);
        }
        return mes;
    }

    public double unite2RAD(double mes, int unite) {
        if (unite == 1) {
            return this.Deg2Rad(mes);
        }
        if (unite == 3) {
            return this.Mils2Rad(mes);
        }
        return mes;
    }

    public double unite2MILS(double mes, int unite) {
        if (unite == 1) {
            return this.Deg2Mils(mes);
        }
        if (unite == 2) {
            return this.Rad2Mils(mes);
        }
        return mes;
    }

    /**
     * The board id selects the count scale used in Inc2DegCel.
     */
    public double INC2unite(double mes, int unite, int board) {
        if (unite == 202) {
            return this.Inc2DegCel(mes, board);
        }
        return mes;
    }

    public double DEG2unite(double mes, int unite) {
        if (unite == 2) {
            return this.Deg2Rad(mes);
        }
        if (unite == 3) {
            return this.Deg2Mils(mes);
        }
        return mes;
    }

    public double RAD2unite(double mes, int unite) {
        if (unite == 1) {
            return this.Rad2Deg(mes);
        }
        if (unite == 3) {
            return this.Rad2Mils(mes);
        }
        return mes;
    }

    public double MILS2unite(double mes, int unite) {
        if (unite == 1) {
            return this.Mils2Deg(mes);
        }
        if (unite == 2) {
            return this.Mils2Rad(mes);
        }
        return mes;
    }

    /**
     * Centimetre (26) and millimetre (27) per second are accepted here only as sources, and no
     * target helper produces them.
     */
    public double unite2MS(double mes, int unite) {
        if (unite == 23) {//conv km/h en m/s
            return this.KMH2MS(mes);
        }
        if (unite == 24) {//conv miles/h en m/s
            return this.MilesH2MS(mes);
        }
        if (unite == 25) {//conv noeuds en m/s
            return this.KNOTS2MS(mes);
        }
        if (unite == 26) {//conv centième m/s en m/s
            return this.CMS2MS(mes);
        }
        if (unite == 27) {//conv millième m/s en m/s
            return this.MMS2MS(mes);
        }
        return mes;
    }

    public double unite2KMH(double mes, int unite) {
        if (unite == 21) {//conv m/s en km/h
            return this.MS2KMH(mes);
        }
        if (unite == 24) {//conv miles/h en km/h
            return this.MilesH2KMH(mes);
        }
        if (unite == 25) {//conv noeuds en km/h
            return this.KNOTS2KMH(mes);
        }
        return mes;
    }

    public double unite2MILESH(double mes, int unite) {
        if (unite == 23) {//conv km/h en miles/h
            return this.KMH2MilesH(mes);
        }
        if (unite == 21) {//conv m/s en miles/h
            return this.MS2MilesH(mes);
        }
        if (unite == 25) {//conv noeuds en miles/h
            return this.KNOTS2MilesH(mes);
        }
        return mes;
    }

    public double unite2KNOTS(double mes, int unite) {
        if (unite == 23) {//conv km/h en noeuds
            return this.KMH2KNOTS(mes);
        }
        if (unite == 24) {//conv miles/h en noeuds
            return this.MilesH2KNOTS(mes);
        }
        if (unite == 21) {//conv m/s en noeuds
            return this.MS2KNOTS(mes);
        }
        return mes;
    }

    public double MS2unite(double mes, int unite) {
        if (unite == 23) {//conv m/s en km/h
            return this.MS2KMH(mes);
        }
        if (unite == 24) {//conv m/s en miles/h
            return this.MS2MilesH(mes);
        }
        if (unite == 25) {//conv m/s en noeuds
            return this.MS2KNOTS(mes);
        }
        return mes;
    }

    public double KMH2unite(double mes, int unite) {
        if (unite == 21) {//conv km/h en m/s
            return this.KMH2MS(mes);
        }
        if (unite == 24) {//conv km/h en miles/h
            return this.KMH2MilesH(mes);
        }
        if (unite == 25) {//conv km/h en noeuds
            return this.KMH2KNOTS(mes);
        }
        return mes;
    }

    public double MILESH2unite(double mes, int unite) {
        if (unite == 23) {//conv miles/h en km/h
            return this.MilesH2KMH(mes);
        }
        if (unite == 21) {//conv miles/h en m/s
            return this.MilesH2MS(mes);
        }
        if (unite == 25) {//conv miles/h en noeuds
            return this.MilesH2KNOTS(mes);
        }
        return mes;
    }

    public double KNOTS2unite(double mes, int unite) {
        if (unite == 23) {//conv noeud en km/h
            return this.KNOTS2KMH(mes);
        }
        if (unite == 21) {//conv noeud s en m/s
            return this.KNOTS2MS(mes);
        }
        if (unite == 24) {//conv noeud en miles/h
            return this.KNOTS2MilesH(mes);
        }
        return mes;
    }

    public double SEC2unite(double mes, int unite) {
        if (unite == 33) {//conv sec en h
            return this.S2H(mes);
        }
        if (unite == 34) {//conv sec en HMS
            return this.S2HMS(mes);
        }
        return mes;
    }

    public double HOUR2unite(double mes, int unite) {
        if (unite == 31) {//conv h en sec
            return this.H2S(mes);
        }
        if (unite == 34) {//conv h en HMS
            return this.H2HMS(mes);
        }
        return mes;
    }

    /**
     * The input must use the packed HHMMSS form that S2HMS produces.
     */
    public double HMS2unite(double mes, int unite) {
        if (unite == 32) {//conv HMS en microsec
            return this.HMS2MICROS(mes);
        }
        if (unite == 31) {//conv HMS en sec
            return this.HMS2S(mes);
        }
        if (unite == 33) {//conv HMS en h
            return this.HMS2H(mes);
        }
        return mes;
    }

    /**
     * Source ids are 32 for µs, 33 for h and 34 for packed HHMMSS. Seconds (31) and any unknown id
     * fall through unchanged.
     */
    public double unite2SEC(double mes, int unite) {//conversion en secondes
        if (unite == 32) {
            return this.MICROS2S(mes);
        }
        if (unite == 33) {
            return this.H2S(mes);
        }
        if (unite == 34) {
            return this.HMS2S(mes);
        }
        return mes;
    }

    public double unite2MICROSEC(double mes, int unite) {//conversion en microsec
        if (unite == 31) {
            return this.S2MICROS(mes);
        }
        if (unite == 33) {
            return this.H2MICROS(mes);
        }
        if (unite == 34) {
            return this.HMS2MICROS(mes);
        }
        return mes;
    }

    public double unite2HOUR(double mes, int unite) {//conversion en heures
        if (unite == 32) {
            return this.MICROS2H(mes);
        }
        if (unite == 31) {
            return this.S2H(mes);
        }
        if (unite == 34) {
            return this.HMS2H(mes);
        }
        return mes;
    }

    /**
     * Produces the packed HHMMSS form. Sources other than seconds (31) and hours (33) are returned
     * unchanged.
     */
    public double unite2HMS(double mes, int unite) {//conversion en heures format HMS
        if (unite == 31) {//de sec
            return this.S2HMS(mes);
        }
        if (unite == 33) {//de hour
            return this.H2HMS(mes);
        }
        return mes;
    }

    /**
     * Centimetres (15) are accepted here only as a source.
     */
    public double unite2M(double mes, int unite) {//distance
        if (unite == 13) {//conv km en m
            return this.KM2M(mes);
        }
        if (unite == 12) {//conv mm en m
            return this.MM2M(mes);
        }
        if (unite == 14) {//conv miles en m
            return this.Miles2M(mes);
        }
        if (unite == 15) {//conv cm en m
            return this.CM2M(mes);
        }
        return mes;
    }

    public double unite2MM(double mes, int unite) {//distance
        if (unite == 13) {//conv km en mm
            return this.KM2MM(mes);
        }
        if (unite == 11) {//conv m en mm
            return this.M2MM(mes);
        }
        if (unite == 14) {//conv miles en mm
            return this.Miles2MM(mes);
        }
        return mes;
    }

    public double unite2KM(double mes, int unite) {//distance
        if (unite == 11) {//conv m en km
            return this.M2KM(mes);
        }
        if (unite == 12) {//conv mm en km
            return this.MM2KM(mes);
        }
        if (unite == 14) {//conv miles en km
            return this.Miles2KM(mes);
        }
        return mes;
    }

    public double unite2MILES(double mes, int unite) {//distance
        if (unite == 13) {//conv km en miles
            return this.KM2Miles(mes);
        }
        if (unite == 12) {//conv mm en miles
            return this.MM2Miles(mes);
        }
        if (unite == 11) {//conv m en miles
            return this.M2Miles(mes);
        }
        return mes;
    }

    public double M2unite(double mes, int unite) {//distance
        if (unite == 12) {//conv m en mm
            return this.M2MM(mes);
        }
        if (unite == 13) {//conv m en km
            return this.M2KM(mes);
        }
        if (unite == 14) {//conv m en miles
            return this.M2Miles(mes);
        }
        return mes;
    }

    public double MM2unite(double mes, int unite) {//distance
        if (unite == 11) {//conv mm en m
            return this.MM2M(mes);
        }
        if (unite == 13) {//conv mm en km
            return this.MM2KM(mes);
        }
        if (unite == 14) {//conv mm en miles
            return this.MM2Miles(mes);
        }
        return mes;
    }

    public double KM2unite(double mes, int unite) {//distance
        if (unite == 12) {//conv km en mm
            return this.KM2MM(mes);
        }
        if (unite == 11) {//conv km en m
            return this.KM2M(mes);
        }
        if (unite == 14) {//conv km en miles
            return this.KM2Miles(mes);
        }
        return mes;
    }

    public double MILES2unite(double mes, int unite) {//distance
        if (unite == 12) {//conv miles en mm
            return this.Miles2MM(mes);
        }
        if (unite == 13) {//conv miles en km
            return this.Miles2KM(mes);
        }
        if (unite == 11) {//conv miles en m
            return this.Miles2M(mes);
        }
        return mes;
    }

    public double unite2G(double mes, int unite) {//gravité
        if (unite == 43) {//conv m/s² en G
            return this.MS22G(mes);
        }
        if (unite == 42) {//conv microG en g
            return this.MICROG2G(mes);
        }
        return mes;
    }

    /**
     * Jerk has a single unit in this table, so any source is returned unchanged.
     */
    public double unite2MS3(double mes, int unite) {//accélération en m/s3
        return mes;
    }

    public double unite2MS2(double mes, int unite) {//gravité
        if (unite == 41) {//conv g en m/s²
            return this.G2MS2(mes);
        }
        if (unite == 42) {
            return this.MICROG2MS2(mes);
        }

        return mes;
    }

    public double unite2MICROG(double mes, int unite) {//gravité
        if (unite == 41) {//conv g en microG
            return this.G2MICROG(mes);
        }
        if (unite == 43) {//conv m/s2 en microG
            return this.MS22MICROG(mes);
        }
        return mes;
    }

    public double G2unite(double mes, int unite) {//gravité
        if (unite == 43) {//conv g en m/s²
            return this.G2MS2(mes);
        }
        if (unite == 42) {//conv g en microG
            return this.G2MICROG(mes);
        }
        return mes;
    }

    public double MS22unite(double mes, int unite) {//gravité
        if (unite == 41) {//conv m/s² en g
            return this.MS22G(mes);
        }
        if (unite == 42) {//conv m/s² en microG
            return this.MS22MICROG(mes);
        }
        return mes;
    }

    /**
     * Jerk has a single unit in this table, so any target gets the value unchanged.
     */
    public double MS32unite(double mes, int unite) {//accélération en m/s3
        return mes;
    }

    public double MICROG2unite(double mes, int unite) {//gravité
        if (unite == 41) {//conv microG en g
            return this.MICROG2G(mes);
        }
        if (unite == 43) {//conv microG en m/s²
            return this.MICROG2MS2(mes);
        }
        return mes;
    }

    public double unite2DEGS(double mes, int unite) {//vitesse rotation en deg/s
        if (unite == 52) { //conv rad/s et deg/s
            return this.RadS2DegS(mes);
        }
        if (unite == 53) {//conv deg/h et deg/s
            return this.DegH2DegS(mes);
        }
        if (unite == 54) {//conv milli deg/h en deg/s
            return this.MilliDegH2DegS(mes);
        }
        if (unite == 55) {//rad/h en deg/s
            return this.RadH2DegS(mes);
        }
        if (unite == 56) {//mils/s en deg/s
            return this.MilsS2DegS(mes);
        }
        if (unite == 57) {//mils/h en deg/s
            return this.MilsH2DegS(mes);
        }
        return mes;
    }

    public double unite2DEGS2(double mes, int unite) {//accélération rotation en deg/s²
        if (unite == 45) { //conv rad/s² et deg/s²
            return this.RadS22DegS2(mes);
        }
        return mes;
    }

    public double unite2RADS(double mes, int unite) {//vitesse rotation en rad/s
        if (unite == 51) {//conv deg/s et rad/s
            return this.DegS2RadS(mes);
        }
        if (unite == 53) {//conv deg/h et rad/s
            return this.DegH2RadS(mes);
        }
        if (unite == 54) { //conv millideg/h et rad/s
            return this.MilliDegH2RadS(mes);
        }
        if (unite == 55) { //conv rad/h et rad/s
            return this.RadH2RadS(mes);
        }
        if (unite == 56) {//mils/s en rad/s
            return this.MilsS2RadS(mes);
        }
        if (unite == 57) {//mils/h en rad/s
            return this.MilsH2RadS(mes);
        }
        return mes;
    }

    public double unite2DEGH(double mes, int unite) {//vitesse rotation en deg/h
        if (unite == 52) { //conv rad/s et deg/h
            return this.RadS2DegH(mes);
        }
        if (unite == 51) {//conv deg/s et deg/h
            return this.DegS2DegH(mes);
        }
        if (unite == 55) {//conv rad/h et deg/h
            return this.RadH2DegH(mes);
        }
        if (unite == 56) {//mils/s en deg/h
            return this.MilsS2DegH(mes);
        }
        if (unite == 57) {//mils/h en deg/h
            return this.MilsH2DegH(mes);
        }
        if (unite == 54) {//conv millideg/h et deg/h
            return this.MilliDegH2DegH(mes);
        }
        return mes;
    }

    public double unite2RADH(double mes, int unite) {//vitesse rotation en rad/h
        if (unite == 52) { //conv rad/s et rad/h
            return this.RadS2RadH(mes);
        }
        if (unite == 53) {//conv deg/h et rad/h
            return this.DegH2RadH(mes);
        }
        if (unite == 54) {//conv millideg/h et rad/h
            return this.MilliDegH2RadH(mes);
        }
        if (unite == 51) {//conv deg/s et rad/h
            return this.DegS2RadH(mes);
        }
        if (unite == 56) {//mils/s en rad/h
            return this.MilsS2RadH(mes);
        }
        if (unite == 57) {//mils/h en rad/h
            return this.MilsH2RadH(mes);
        }
        return mes;
    }

    public double unite2MILSS(double mes, int unite) {//vitesse rotation en mils/s
        if (unite == 52) { //conv rad/s et mils/s
            return this.RadS2MilsS(mes);
        }
        if (unite == 53) {//conv deg/h et mils/s
            return this.DegH2MilsS(mes);
        }
        if (unite == 54) {//conv millideg/h et mils/s
            return this.MilliDegH2MilsS(mes);
        }
        if (unite == 55) {//rad/h en mils/s
            return this.RadH2MilsS(mes);
        }
        if (unite == 51) {//deg/s en mils/s
            return this.DegS2MilsS(mes);
        }
        if (unite == 57) {//mils/h en mils/s
            return this.MilsH2MilsS(mes);
        }
        return mes;
    }


    public double unite2MILSH(double mes, int unite) {//vitesse rotation en mils/h
        if (unite == 52) { //conv rad/s et mils/h
            return this.RadS2MilsH(mes);
        }
        if (unite == 53) {//conv deg/h et mils/h
            return this.DegH2MilsH(mes);
        }
        if (unite == 54) {//conv milldeg/h et mils/h
            return this.MilliDegH2MilsH(mes);
        }
        if (unite == 55) {//rad/h en mils/h
            return this.RadH2MilsH(mes);
        }
        if (unite == 56) {//mils/s en mils/h
            return this.MilsS2MilsH(mes);
        }
        if (unite == 51) {//deg/s en mils/h
            return this.DegS2MilsH(mes);
        }
        return mes;
    }


    public double DEGS2unite(double mes, int unite) {//deg/s dans d'autres unités
        if (unite == 52) { //conv deg/s et radS
            return this.DegS2RadS(mes);
        }
        if (unite == 53) {//conv deg/s et degH
            return this.DegS2DegH(mes);
        }
        if (unite == 54) {//conv deg/s en millideg/h
            return this.DegS2MilliDegH(mes);
        }
        if (unite == 55) {//deg/s en rad/h
            return this.DegS2RadH(mes);
        }
        if (unite == 56) {//conv deg/s en mils/s
            return this.DegS2MilsS(mes);
        }
        if (unite == 57) {//deg/s en mils/h
            return this.DegS2MilsH(mes);
        }
        return mes;
    }

    public double RADS2unite(double mes, int unite) {//rad/s dans d'autres unités
        if (unite == 51) { //conv rad/s et degS
            return this.RadS2DegS(mes);
        }
        if (unite == 53) {//conv rad/s et degH
            return this.RadS2DegH(mes);
        }
        if (unite == 54) {//rad/s en millideg/h
            return this.RadS2MilliDegH(mes);
        }
        if (unite == 55) {//rad/s en rad/h
            return this.RadS2RadH(mes);
        }
        if (unite == 56) {//conv rad/s en mils/s
            return this.RadS2MilsS(mes);
        }
        if (unite == 57) {//rad/s en mils/h
            return this.RadS2MilsH(mes);
        }
        return mes;
    }

    public double DEGH2unite(double mes, int unite) {//deg/h dans d'autres unités
        if (unite == 52) { //deg/h en radS
            return this.DegH2RadS(mes);
        }
        if (unite == 51) {//deg/h en degS
            return this.DegH2DegS(mes);
        }
        if (unite == 55) {//deg/h en rad/h
            return this.DegH2RadH(mes);
        }
        if (unite == 56) {//deg/h en mils/S
            return this.DegH2MilsS(mes);
        }
        if (unite == 57) {//deg/h en mils/h
            return this.DegH2MilsH(mes);
        }

        if (unite == 54) { //deg/h en millideg/h
            return this.DegH2MilliDegH(mes);
        }
        return mes;
    }

    public double RADH2unite(double mes, int unite) {//rad/h dans d'autres unités
        if (unite == 52) { //rad/h en radS
            return this.RadH2RadS(mes);
        }
        if (unite == 53) {//rad/h en deg/h
            return this.RadH2DegH(mes);
        }
        if (unite == 54) {//rad/h en millideg/h
            return this.RadH2MilliDegH(mes);
        }
        if (unite == 51) {//rad/h en deg/s
            return this.RadH2DegS(mes);
        }
        if (unite == 56) {//rad/h en mils/s
            return this.RadH2MilsS(mes);
        }
        if (unite == 57) {//rad/h en mils/h
            return this.RadH2MilsH(mes);
        }
        return mes;
    }


    public double MILSS2unite(double mes, int unite) {//mils/s dans d'autres unités
        if (unite == 52) { //mils/s en radS
            return this.MilsS2RadS(mes);
        }
        if (unite == 53) {//mils/s en deg/h
            return this.MilsS2DegH(mes);
        }
        if (unite == 54) {//mils/s en millideg/h
            return this.MilsS2MilliDegH(mes);
        }
        if (unite == 55) {//mils/s en rad/h
            return this.MilsS2RadH(mes);
        }
        if (unite == 51) {//mils/s en deg/s
            return this.MilsS2DegS(mes);
        }
        if (unite == 57) {//mils/s en mils/h
            return this.MilsS2MilsH(mes);
        }
        return mes;
    }


    public double MILSH2unite(double mes, int unite) {//mils/h dans d'autres unités
        if (unite == 52) { //mils/h en radS
            return this.MilsH2RadS(mes);
        }
        if (unite == 53) {//mils/h en deg/h
            return this.MilsH2DegH(mes);
        }
        if (unite == 54) {//mils/h en millideg/h
            return this.MilsH2MilliDegH(mes);
        }

        if (unite == 55) {//mils/h en rad/h
            return this.MilsH2RadH(mes);
        }

        if (unite == 56) {//mils/h en mils/s
            return this.MilsH2MilsS(mes);
        }

        if (unite == 51) {//mils/h en deg/s
            return this.MilsH2DegS(mes);
        }
        return mes;
    }


    /**
     * Increments need the board id to pick their scale, while kelvins are a fixed offset.
     */
    public double unite2DEGCEL(double mes, int unite, int board) {
        if (unite == 201) { //kelvins en deg c
            return this.Kelvin2DegCel(mes);
        }
        if (unite == 203) {//incréments en deg c
            return this.Inc2DegCel(mes, board);
        }
        return mes;
    }


    public double unite2INCREMENT(double mes, int unite) {
        if (unite == 202) { //deg c en incréments
            return this.DegCel2Inc(mes);
        }
        return mes;
    }


    public double unite2KELVIN(double mes, int unite) {
        if (unite == 202) { //deg c en kelvins
            return this.DegCel2Kelvin(mes);
        }
        return mes;
    }

    /**
     * Example: 300 K gives 26.85 °C.
     */
    public double Kelvin2DegCel(double Tk) {
        //conversion de Kelvin à Degré célcius.
        return Tk - 273.15;

    }

    public double DEGCEL2unite(double mes, int unite) {
        if (unite == 201) { //deg c en kelvins
            return this.DegCel2Kelvin(mes);
        }
        if (unite == 203) {//deg c en incréments
            return this.DegCel2Inc(mes);
        }
        return mes;
    }


    /**
     * Kelvin to increments goes through Celsius, then uses the fixed 10-counts-per-kelvin scale.
     * Example: 298.15 K gives 25 °C, which gives 2980.
     */
    public double KELVIN2unite(double mes, int unite) {
        if (unite == 202) { //kelvins en deg c
            return this.Kelvin2DegCel(mes);
        }
        if (unite == 203) {//kelvins en incréments
            return this.DegCel2Inc(this.Kelvin2DegCel(mes));
        }
        return mes;
    }


    public double INCREMENT2unite(double mes, int unite, int board) {
        if (unite == 202) { //incréments en deg c
            return this.Inc2DegCel(mes, board);
        }
        return mes;
    }

    /**
     * Example: 25 °C gives 298.15 K.
     */
    public double DegCel2Kelvin(double Tc) {
        //conversion de Degré célcius à Kelvin.
        return Tc + 273.15;
    }

    //conversion de l'unité incrément à l'unité degCel
    public double Inc2DegCel(double Tinc, int board) {
        double dVal = 0.0;
        switch (board) {
            case 1:
                // Board 1 uses 11 counts per kelvin. Example: 3281.65 / 11 - 273.15 is about 25.2.
                dVal = Tinc / 11 - 273.15;
                break;
            case 2:
                dVal = Tinc / 10 - 273.15;
                break;
            case 3:
                // Boards 3 and 5 use 100 counts per kelvin with an offset of 273 rather than
                // 273.15. Example: 29800 gives 25.0.
                dVal = Tinc / 100 - 273;
                break;
            case 4:
                // Example for board 4: a count of 0 gives -273.15. The count is multiplied before
                // it is divided, and Tinc is a double, so no integer truncation occurs.
                dVal = Tinc * 256 / 40957 - 273.15;
                break;
            case 5:
                dVal = Tinc / 100 - 273;
                break;
            case 6:
                // This is a linear mapping that decreases as the count grows. Higher counts give
                // lower temperatures, and the result is 20 when Tinc * 2500 / 4096 equals 1632.
                dVal = 20 - ((Tinc) * 2500 / 4096 - 1632) / 11.77;
                break;
            case 7:
                dVal = Tinc;
            default:
                break;
        }
        return dVal;
    }

    /**
     * The inverse scale is fixed at 10 counts per kelvin with an offset of 273, whatever the
     * board. Example: 25 °C gives 2980. It is not the exact inverse of every board branch in
     * Inc2DegCel.
     */
    public double DegCel2Inc(double Tc) {
        return 10 * (273 + Tc);
    }

    /**
     * Example: π rad gives 180 degrees.
     */
    public double Rad2Deg(double rad) {
        return (rad / Math.PI) * 180;
    }

    public double Deg2Rad(double deg) {
        return (deg / 180) * Math.PI;
    }

    /**
     * A full turn is taken as 6400 mils. Example: 1600 mils gives 90 degrees.
     */
    public double Mils2Deg(double mils) {
        return mils * 360 / 6400;
    }

    public double Deg2Mils(double deg) {
        return deg * 6400 / 360;
    }

    /**
     * One turn is 2π rad, which equals 6400 mils. Example: π/2 rad gives 1600 mils.
     */
    public double Rad2Mils(double rad) {
        return rad / (2 * Math.PI) * 6400;
    }

    public double Mils2Rad(double mils) {
        return (mils * 2 * Math.PI) / 6400;
    }

    /**
     * Example: 10 m/s gives 36 km/h.
     */
    public double MS2KMH(double ms) {
        return ms * 3600 / 1000;
    }

    /**
     * Example: 10 m/s gives about 19.438 knots. KNOTS2MS uses the reciprocal factor, so a round
     * trip returns the input up to rounding.
     */
    public double MS2KNOTS(double ms) {
        return ms * 1.9438444924406046;
    }

    /**
     * Example: 10 m/s gives about 22.369 mph. MilesH2MS uses 0.44704, which is close to the
     * reciprocal of this factor.
     */
    public double MS2MilesH(double ms) {
        return ms * 2.23693629;
    }

    public double KMH2MS(double kmh) {
        return ((kmh * 1000) / 3600);
    }

    public double CMS2MS(double cms) {
        return (cms / 100);
    }

    public double MMS2MS(double mms) {
        return (mms / 1000);
    }

    /**
     * Composite speed conversions pass through m/s, so only the m/s factors hold constants.
     */
    public double KMH2KNOTS(double kmh) {
        return MS2KNOTS(KMH2MS(kmh));
    }

    public double KMH2MilesH(double kmh) {
        return MS2MilesH(KMH2MS(kmh));
    }

    public double KNOTS2MS(double knots) {
        return knots * 0.5144444444444445;
    }

    public double KNOTS2KMH(double knots) {
        return MS2KMH(KNOTS2MS(knots));
    }

    public double KNOTS2MilesH(double knots) {
        return MS2MilesH(KNOTS2MS(knots));
    }

    public double MilesH2MS(double mph) {
        return mph * 0.44704;
    }

    public double MilesH2KMH(double mph) {
        return MS2KMH(MilesH2MS(mph));
    }

    public double MilesH2KNOTS(double mph) {
        return MS2KNOTS(MilesH2MS(mph));
    }

    /**
     * Distances convert through metres. The mm and km helpers chain M2MM, M2KM, KM2M and MM2M.
     */
    public double M2MM(double m) {
        return 1000 * m;
    }

    public double M2KM(double m) {
        return m / 1000;
    }

    public double M2Miles(double m) {
        return m / 1609.344;
    }

    public double MM2M(double mm) {
        return mm / 1000;
    }

    public double MM2KM(double mm) {
        return M2KM(MM2M(mm));
    }

    public double MM2Miles(double mm) {
        return M2Miles(MM2M(mm));
    }

    public double KM2M(double km) {
        return km * 1000;
    }

    public double CM2M(double cm) {
        return cm / 100;
    }

    public double KM2MM(double km) {
        return M2MM(KM2M(km));
    }

    public double KM2Miles(double km) {
        return M2Miles(KM2M(km));
    }

    /**
     * Multiplies by the same factor that M2Miles divides by, so the two are exact inverses of each
     * other.
     */
    public double Miles2M(double miles) {
        return miles * 1609.344;
    }

    public double Miles2MM(double miles) {
        return M2MM(Miles2M(miles));
    }

    public double Miles2KM(double miles) {
        return M2KM(Miles2M(miles));
    }

    public double S2H(double sec) {
        return sec / 3600;
    }

    public double H2S(double h) {
        return h * 3600;
    }

    /**
     * Example: 0.25 s gives 250000 µs.
     */
    public double S2MICROS(double sec) {
        return sec * 1000000;
    }

    public double MICROS2S(double micros) {
        return micros / 1000000;
    }

    /**
     * Example: 3600000000 µs gives 1 h.
     */
    public double MICROS2H(double micros) {
        return S2H(MICROS2S(micros));
    }

    /**
     * Packs a duration in seconds into HHMMSS form, keeping fractional seconds in the last digits.
     * Example: 5025.5 s gives H = 1, M = 23 and S = 45.5, so the result is 12345.5. HMS2S unpacks
     * this form.
     */
    public double S2HMS(double s) {
        // FORMAT = (10000*HOURS + 100*MINS + SECS)
        double H = Math.floor(s / 3600);
        // Whole hours are removed before counting whole minutes, so M stays in 0..59 for
        // non-negative input.
        double M = Math.floor((s - H * 3600) / 60);
        // The remainder keeps any fraction, so S stays in [0, 60).
        double S = s - H * 3600 - M * 60;
        return (H * 10000 + M * 100 + S);
    }

    public double H2HMS(double h) {
        return S2HMS(h * 3600);
    }

    public double H2MICROS(double h) {
        return S2MICROS(H2S(h));
    }

    /**
     * Reads the value as a packed HHMMSS.ffffff number. The six-digit integer pattern pads it to
     * fixed positions, so characters 0-1 are hours, 2-3 are minutes and the rest are seconds.
     * Example: 12345.5 formats to "012345.500000", giving 1 h, 23 min and 45.5 s, so the result is
     * 5025.5 s. The slices only line up while the integer part fits in six digits and the value is
     * not negative.
     */
    public double HMS2S(double hms) {
        //convert to string
        String _hms = new DecimalFormat("000000.000000").format(hms).replace(",", ".");
        //variables
        int H, M;
        double S;
        // Hours
        H = Integer.parseInt(_hms.substring(0, 2)) * 3600;
        // Minutes
        M = Integer.parseInt(_hms.substring(2, 4)) * 60;
        // Seconds
        S = Double.parseDouble(_hms.substring(4));
        // Hours and minutes are already scaled to seconds here, so the sum is a plain number of
        // seconds.
        return H + M + S;
    }

    /**
     * Example: HMS 13000 (1 h 30 min) gives 5400 s, which is 1.5 h.
     */
    public double HMS2H(double hms) {
        return HMS2S(hms) / 3600;
    }

    public double HMS2MICROS(double hms) {
        return S2MICROS(HMS2S(hms));
    }

    /**
     * Example: 1.5 g times GMS_2 gives about 14.714 m/s².
     */
    public double G2MS2(double g) {
        return g * GMS_2;
    }

    /**
     * Example: 0.001 g gives 1000 µg.
     */
    public double G2MICROG(double g) {
        return g * 1000 * 1000;
    }

    public double MS22G(double ms2) {
        return ms2 / GMS_2;
    }

    /**
     * Example: 9.8095378 m/s² gives 1 g, which is 1000000 µg.
     */
    public double MS22MICROG(double ms2) {
        return G2MICROG(MS22G(ms2));
    }

    public double MICROG2G(double microG) {
        return microG / 1000000;
    }

    public double MICROG2MS2(double microG) {
        return G2MS2(MICROG2G(microG));
    }

    /**
     * Rate helpers reuse the angle and time helpers. The angular part is converted first, then S2H
     * or H2S is applied to the result.
     */
    public double DegS2RadS(double degS) {
        return Deg2Rad(degS);
    }

    public double DegS2RadH(double degS) {
        return H2S(Deg2Rad(degS));
    }

    public double DegS2DegH(double degS) {
        return H2S(degS);
    }

    public double DegS2MilliDegH(double degS) {
        return H2S(degS) * 1000.0;
    }


    public double DegS2MilsS(double degS) {
        return Deg2Mils(degS);
    }

    public double DegS2MilsH(double degS) {
        return H2S(this.DegS2MilsS(degS));
    }


    public double RadS2DegS(double radS) {
        return Rad2Deg(radS);
    }

    /**
     * Applies the same factor as RadS2DegS, because only the angle part differs between rad/s² and
     * deg/s².
     */
    public double RadS22DegS2(double radS) {
        return Rad2Deg(radS);
    }

    public double RadS2DegH(double radS) {
        return H2S(Rad2Deg(radS));
    }

    public double RadS2MilliDegH(double radS) {
        return H2S(Rad2Deg(radS)) * 1000;
    }

    public double RadS2RadH(double radS) {
        return H2S(radS);
    }

    public double RadS2MilsS(double radS) {
        return Rad2Mils(radS);
    }

    public double RadS2MilsH(double radS) {
        return H2S(this.RadS2MilsS(radS));
    }

    public double DegH2DegS(double degH) {
        return S2H(degH);
    }

    public double DegH2RadS(double degH) {
        return S2H(Deg2Rad(degH));
    }

    public double DegH2RadH(double degH) {
        return Deg2Rad(degH);
    }

    public double DegH2MilsS(double degH) {
        return S2H(Deg2Mils(degH));
    }

    public double DegH2MilsH(double degH) {
        return Deg2Mils(degH);
    }

    public double DegH2MilliDegH(double DegH) {
        return DegH * 1000;
    }

    /**
     * The value is divided by 1000 before S2H, so millidegrees per hour are treated as degrees per
     * hour scaled by 1/1000.
     */
    public double MilliDegH2DegS(double milliDegH) {
        return S2H(milliDegH / 1000);
    }

    public double MilliDegH2RadS(double milliDegH) {
        return S2H(Deg2Rad(milliDegH / 1000));
    }

    public double MilliDegH2RadH(double milliDegH) {
        return Deg2Rad(milliDegH / 1000);
    }

    public double MilliDegH2MilsS(double milliDegH) {
        return S2H(Deg2Mils(milliDegH / 1000));
    }

    public double MilliDegH2MilsH(double milliDegH) {
        return Deg2Mils(milliDegH / 1000);
    }

    public double MilliDegH2DegH(double milliDegH) {
        return milliDegH / 1000;
    }

    public double RadH2DegS(double radH) {
        return S2H(Rad2Deg(radH));
    }

    public double RadH2RadS(double radH) {
        return S2H(radH);
    }

    public double RadH2DegH(double radH) {
        return Rad2Deg(radH);
    }

    public double RadH2MilliDegH(double radH) {
        return Rad2Deg(radH) * 1000;
    }

    public double RadH2MilsS(double radH) {
        return S2H(Rad2Mils(radH));
    }

    public double RadH2MilsH(double radH) {
        return this.RadS2MilsS(radH);
    }

    public double MilsS2DegS(double milsS) {
        return Mils2Deg(milsS);
    }

    public double MilsS2RadS(double milsS) {
        return Mils2Rad(milsS);
    }

    public double MilsS2DegH(double milsS) {
        return H2S(Mils2Deg(milsS));
    }

    public double MilsS2MilliDegH(double milsS) {
        return H2S(Mils2Deg(milsS)) * 1000;
    }

    public double MilsS2RadH(double milsS) {
        return H2S(Mils2Rad(milsS));
    }

    public double MilsS2MilsH(double milsS) {
        return H2S(milsS);
    }

    public double MilsH2DegS(double milsH) {
        return S2H(Mils2Deg(milsH));
    }

    public double MilsH2RadS(double milsH) {
        return S2H(Mils2Rad(milsH));
    }

    public double MilsH2DegH(double milsH) {
        return Mils2Deg(milsH);
    }

    public double MilsH2MilliDegH(double milsH) {
        return Mils2Deg(milsH) * 1000;
    }

    public double MilsH2RadH(double milsH) {
        return Mils2Rad(milsH);
    }

    public double MilsH2MilsS(double milsH) {
        return S2H(milsH);
    }

    /**
     * Takes integer counts at 100 per kelvin. The division by 100.0 keeps the fraction, and an int
     * divisor would truncate it. Example: 29815 gives 25.15.
     */
    public double IncToDegree(int temp_inc) {
        return (temp_inc / 100.0) - 273;
    }








    /**
     * Acceleration of gravity in m/s² used by every g-based conversion. Example: 2 g gives
     * 19.6190756 m/s². An instance field declared at the end of the class is still initialised
     * before any method runs.
     */
    final double GMS_2 = 9.8095378; //pesanteur m/s2
}//class
