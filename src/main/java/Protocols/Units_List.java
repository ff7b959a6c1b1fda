/*
 * Holds a fixed table of measurement units, each with a numeric id, a short name and a group code,
 * and answers lookups by id, by short name or by list index. The constructor fills the table once,
 * in insertion order, and every later call only reads it. Lookups by id or name scan from index 0
 * and return the first entry that fits. Index-based lookups follow insertion order, not id order,
 * so index 0 is id 31 ("s") and `size()` bounds the valid indexes.
 */
package Protocols;

import java.util.ArrayList;

public class Units_List {
    private ArrayList<Unit> units_List;
    public Units_List(){
        units_List = new ArrayList<Unit>();
        // The third argument is the group code that units of one kind share, for example 10 for
        // every distance unit and 50 for every angular-speed unit; ids within the table are all
        // distinct, so an id lookup has exactly one match.
        units_List.add(new Unit(31, "s",30));
        units_List.add(new Unit(32, "micros",30  ));
        units_List.add(new Unit(33, "hour",30  ));
        units_List.add(new Unit(34, "hhmmss",30  ));

        // temperature
        units_List.add(new Unit(201, "K",200  ));
        units_List.add(new Unit(202, "deg_celsius",200  ));
        units_List.add(new Unit(203, "inc",200  ));

        // distance
        units_List.add(new Unit(11, "m",10  ));
        units_List.add(new Unit(12, "mm",10  ));
        units_List.add(new Unit(13, "km",10  ));
        units_List.add(new Unit(14, "mile",10  ));
        units_List.add(new Unit(15, "cm",10  ));

        //pression
        units_List.add(new Unit(401, "Pa",400 ));
        units_List.add(new Unit(402, "bar",400 ));
        units_List.add(new Unit(403, "dbar",400 ));

        // angle
        units_List.add(new Unit(2, "rad",0 ));
        units_List.add(new Unit(1, "deg",0 ));
        units_List.add(new Unit(3, "mil",0 )); // milliradians


        //vitesse angulaire
        units_List.add(new Unit(51, "deg_s",50 ));
        units_List.add(new Unit(52, "rad_s",50 ));
        units_List.add(new Unit(53, "deg_h",50 ));
        units_List.add(new Unit(54, "mdeg_h",50 ));
        units_List.add(new Unit(55, "rad_h",50 ));
        units_List.add(new Unit(56, "mil_s",50 )); // milliradians/s
        units_List.add(new Unit(57, "mil_h",50 )); // milliradians/h
        //vitesse lineaire
        units_List.add(new Unit(21, "m_s",20 ));
        units_List.add(new Unit(23, "km_s",20 ));
        units_List.add(new Unit(24, "mile_h",20 ));
        units_List.add(new Unit(25, "knot",20 )); // noeux
        units_List.add(new Unit(26, "cm_s",20 )); // cm / s
        units_List.add(new Unit(27, "mm_s",20 )); // mm / s
        //acceleration
        units_List.add(new Unit(41, "g",40 ));
        units_List.add(new Unit(42, "microg",40 ));
        units_List.add(new Unit(43, "m_s2",40 )); // m / sˆ2
        units_List.add(new Unit(44, "deg_s2",40 ));
        units_List.add(new Unit(45, "rad_s2",40 ));
        // This entry sits under the acceleration heading but carries group code 60, not 40, so
        // `getTypeUnitById(61)` returns 60.
        units_List.add(new Unit(61, "m_s3",60 )); // m / sˆ3

        //sans unité
        units_List.add(new Unit(301, "m2",300  )); //  m2 Aire
        units_List.add(new Unit(100, "pts",100  ));
        //inconnu
        units_List.add(new Unit(1000, "",1000  ));

    }

    /**
     * The id must be in the table: the loop has no end check, so an absent id runs past the last
     * entry and `ArrayList.get` throws `IndexOutOfBoundsException`.
     */
    public Unit getUnitById(int id){
        int i = 0;
        while (units_List.get(i).getId() != id){
            i += 1;
        }
        return units_List.get(i);
    }

    public String getShortNameUnitById(int id){
        int i = 0;
        while (units_List.get(i).getId() != id){
            i += 1;
        }
        return units_List.get(i).getShortName();
    }

    public String getShortNameByIndex(int i){
        return units_List.get(i).getShortName();
    }

    /**
     * `String.matches` treats `shortName` as a regular expression that must match the whole stored
     * name, so "m" finds only "m" (id 11) and not "mm" or "mile". A name that fits no entry throws
     * `IndexOutOfBoundsException` once the scan passes the end.
     */
    public int getIdUnitByShortName(String shortName){
        int i = 0;
        while (!units_List.get(i).getShortName().matches(shortName)){
            i += 1;
        }
        return units_List.get(i).getId();
    }

    public int getTypeUnitById(int id){
        int i = 0;
        while (units_List.get(i).getId() != id){
            i += 1;
        }
        return units_List.get(i).getType();
    }

    public int getTypeUnitByIndex(int i){
        return units_List.get(i).getType();
    }

    public int size(){
        return units_List.size();
    }
}
