/*
 * Builds a shared table of named parameters and routes each incoming value either to a conversion
 * tool or to the table entry with the matching id. The constructor fills the static Param_List
 * with several hundred entries. Each entry is built from a name, an integer id, a unit code and a
 * drawable flag; the unit codes match the constants declared at the bottom of the class. setValue
 * picks its path from the static flag VelnoDexFrame.IsStdDecoding. When the flag is set, the value
 * goes to this instance's ConvertTool; otherwise it is stored on the Param_List entry with that
 * id. Because Param_List is static, an Encoder has to be constructed before the non-standard path
 * of setValue can find any entry, and every later construction replaces the list that all
 * instances and outside readers share.
 */
package VelnoDex;

import Protocols.Parameters;
import Protocols.Parameters_List;

import Tools.ConvertTool;

/**
 * Type_generic is the type of the value that setValue accepts. The value is passed on as it is,
 * either to ConvertTool.convert or to the entry's setValue, so this class puts no bound on what it
 * may be.
 */
public class Encoder<Type_generic> {    
    /**
     * Field initializers run before this body, so conv already holds a fresh ConvertTool by the
     * time the list is filled. The body only builds the static parameter table and has no other
     * side effect.
     */
    public Encoder() {
        // Param_List is static, so this assignment replaces the list for every Encoder and for any
        // other class reading Encoder.Param_List. Values stored through setValue on an earlier
        // list are no longer reachable through the field once a second Encoder is built.
        Param_List = new Parameters_List();        
        // The third argument is a unit code from the constants below. Here 100 is POINT, and the
        // id 1999 lies outside the blocks that follow. The fourth argument is the private static
        // DRAWABLE flag, which is true, so this entry is marked drawable.
        Param_List.addParam(new Parameters<>("NBR_POINT", 1999,100, DRAWABLE));
        // The entries from here to the CSTA block use ids in the 700s. Unit 1000 is the literal
        // value of NONE, written as a number rather than by name. These entries carry NOTDRAWABLE,
        // which is false.
        Param_List.addParam(new Parameters<>("CDAT_TIME_STAMP", 778, 1000, NOTDRAWABLE));
		// Unit 32 is MICRO_SECOND in the constants below. This is a different code from the 31,
		// SECONDS, used by CDAT_TIME_TRANSMIT a few entries later.
		Param_List.addParam(new Parameters<>("CDAT_TIME_FRACTION", 700, 32, DRAWABLE));
		Param_List.addParam(new Parameters<>("CDAT_TX_COUNTER",701, 1000, DRAWABLE));
		Param_List.addParam(new Parameters<>("CDAT_INS_ID",702, 1000, NOTDRAWABLE));
		// Unit 31 equals SECONDS. The same code is written by name further down (for example
		// GPS_DELAY), so the literal and the constant mean the same unit.
		Param_List.addParam(new Parameters<>("CDAT_TIME_TRANSMIT",704, 31, DRAWABLE));
		Param_List.addParam(new Parameters<>("CDAT_TIME_LAST_FIX",705, 31, DRAWABLE));
		Param_List.addParam(new Parameters<>("CDAT_SOURCE_LAST_FIX",706, 1000, DRAWABLE));
		// Uses 32, MICRO_SECOND, like CDAT_TIME_FRACTION. The neighbouring validity-time entries
		// use 31, SECONDS, so the two time units sit side by side in this block.
		Param_List.addParam(new Parameters<>("CDAT_ATTITUDE_AGE",707, 32, DRAWABLE));
		Param_List.addParam(new Parameters<>("CDAT_HEADER_1",708, 1000, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("CDAT_HEADER_2",709, 1000, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("CDAT_VERSION",710, 1000, NOTDRAWABLE));
		// The name string is passed to the list exactly as written here, including every character
		// inside the quotes.
		Param_List.addParam(new Parameters<>("CDAT_TELEGRAM_SIZE ",711, 1000, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("CDAT_NAV_BITMASK",712, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_EXTNAV_BITMASK",713, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_EXT_BITMASK",714, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_EVTA_ID",715, 1000, NOTDRAWABLE));
        // Each EVT group (A, B, C) follows the same pattern of three entries: an id and a count
        // with unit 1000 and NOTDRAWABLE, and a validity time with unit 31 and DRAWABLE.
        Param_List.addParam(new Parameters<>("CDAT_EVTA_VALIDITY_TIME",716, 31, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_EVTA_COUNT",717, 1000, NOTDRAWABLE));        
        Param_List.addParam(new Parameters<>("CDAT_EVTB_ID",718, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_EVTB_VALIDITY_TIME",719, 31, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_EVTB_COUNT",720, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_EVTC_ID",721, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_EVTC_VALIDITY_TIME",722, 31, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_EVTC_COUNT",723, 1000, NOTDRAWABLE));
        // CDAT_CHECKSUM at 724 closes the run of consecutive ids that began at 700. Only 703 is
        // missing from that run.
        Param_List.addParam(new Parameters<>("CDAT_CHECKSUM",724, 1000, NOTDRAWABLE));

        // Unit 43 is M_PER_S2 in the constants below. The drawable flag is chosen per entry and is
        // independent of the unit: this entry is drawable, while its neighbour at 726 is not.
        Param_List.addParam(new Parameters<>("CDAT_HORIZACC",725, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_HDOP_TOGPS_QUALITY",726, 1000, NOTDRAWABLE));
        
        Param_List.addParam(new Parameters<>("CDAT_NBSAT",727, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_HDOP",728, 1000, NOTDRAWABLE));
       
        // Ids 779 and 780 are registered here, in the middle of the 72x range. Registration order
        // does not follow numeric order anywhere in this table; each entry is found by the id it
        // carries, through getParamById.
        Param_List.addParam(new Parameters<>("EXT_POS_CONVENTION",779, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("EXT_POS_VALIDITY",780, 1000, NOTDRAWABLE));
 
        // This group registers 781 and 782 before 729. Appending a new entry at the end therefore
        // cannot be used to infer its id from its position.
        Param_List.addParam(new Parameters<>("CDAT_UTM_FIELD_F",781, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UTM_FIELD_G",782, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UTM_ZONE_NUMBER",729, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UTM_ZONE_LETTER",730, 1000, NOTDRAWABLE));
        // Unit 11 is METERS. These entries give the unit as a literal number, so they are not tied
        // to the constants: changing the value of METERS below would not change any entry that was
        // written as 11.
        Param_List.addParam(new Parameters<>("CDAT_UTM_EASTING",731, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UTM_NORTHING",732, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UTM_ALTITUDE",733, 11, DRAWABLE));
        // CDAT_DSTTRV shares unit 11 with the UTM coordinates and uses id 734, continuing the
        // 729-737 run of this group.
        Param_List.addParam(new Parameters<>("CDAT_DSTTRV",734, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_HT_STS",735, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_LATENCY",736, 1000, NOTDRAWABLE));
        // Unit 11 and DRAWABLE, like the UTM easting, northing and altitude above. This makes the
        // standard-deviation entry drawable in the same way as the coordinates it sits beside.
        Param_List.addParam(new Parameters<>("CDAT_HPOS_SD",737, 11, DRAWABLE));
    
        // The UPS group starts with id 783 from the 78x range and then returns to 738-743. Its
        // letter entries are NOTDRAWABLE with unit 1000, and its coordinates are DRAWABLE with
        // unit 11.
        Param_List.addParam(new Parameters<>("CDAT_UPS_FIELD_G",783, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPS_NORTHING",738, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPS_EASTING",739, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPS_ALTITUDE",740, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPS_ZONE_LETTER",741, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPS_GRID_LETTER1",742, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPS_GRID_LETTER2",743, 1000, NOTDRAWABLE));

        // Ids 784-787 continue the 78x range that began with 779. The 78x field entries are spread
        // across the UTM, UPS, UPT, BNG, MGRS and ECEF groups rather than registered together.
        Param_List.addParam(new Parameters<>("CDAT_UPT_FIELD_D",784, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPT_FIELD_E",785, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPT_FIELD_F",786, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPT_FIELD_G",787, 1000, NOTDRAWABLE));

        // Unit 1 is DEGREES in the constants below, so the UPT latitude and longitude use the
        // angle unit while the altitude on the next lines uses 11.
        Param_List.addParam(new Parameters<>("CDAT_UPT_LATITUDE",744, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPT_LONGITUDE",745, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPT_ALTITUDE",746, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_BNG_NORTHING",747, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_BNG_EASTING",748, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_BNG_ALTITUDE",749, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_BNG_500KM_GRID_LETTER",750, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_BNG_100KM_GRID_LETTER",751, 1000, NOTDRAWABLE));        

        // 788 and 789 come after 751 and before the MGRS block at 752. This is another place where
        // the id order differs from the order of registration.
        Param_List.addParam(new Parameters<>("CDAT_BNG_FIELD_F",788, 1000, NOTDRAWABLE)); 
        Param_List.addParam(new Parameters<>("CDAT_BNG_FIELD_G",789, 1000, NOTDRAWABLE));  

        Param_List.addParam(new Parameters<>("CDAT_MGRS_NORTHING",752, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_MGRS_EASTING",753, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_MGRS_ALTITUDE",754, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_MGRS_GRID_ZONE_NUMBER",755, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_MGRS_GRID_ZONE_LETTER",756, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_MGRS_SQUARE_COLUMN",757, 1000, NOTDRAWABLE));
        // CDAT_MGRS_SQUARE_ROW uses 790, not 758. The next id in sequence, 758, goes to the GEOREF
        // block below.
        Param_List.addParam(new Parameters<>("CDAT_MGRS_SQUARE_ROW",790, 1000, NOTDRAWABLE));
        
        // These three GEOREF entries are DRAWABLE even though their unit is 1000, which equals
        // NONE. The DRAWABLE flag is not derived from the unit code.
        Param_List.addParam(new Parameters<>("CDAT_GEOREF_NORTHING",758, 1000, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_GEOREF_EASTING",759, 1000, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_GEOREF_ALTITUDE",760, 1000, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_GEOREF_15DEG_LONGITUDE_LETTER",761, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_GEOREF_15DEG_LATITUDE_LETTER",762, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_GEOREF_1DEG_LONGITUDE_LETTER",763, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_GEOREF_1DEG_LATITUDE_LETTER",764, 1000, NOTDRAWABLE));
        
        // ECEF X, Y and Z use 11, METERS, and ids 765-767. They are followed by the 791-794 field
        // entries, which finish the 78x/79x range.
        Param_List.addParam(new Parameters<>("CDAT_ECEF_X",765, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_ECEF_Y",766, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_ECEF_Z",767, 11, DRAWABLE));

        Param_List.addParam(new Parameters<>("CDAT_ECEF_FIELD_D",791, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_ECEF_FIELD_E",792, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_ECEF_FIELD_F",793, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_ECEF_FIELD_G",794, 1000, NOTDRAWABLE));

        // Unit 32, MICRO_SECOND, again. Among the CDAT entries, only this one and
        // CDAT_TIME_FRACTION and CDAT_ATTITUDE_AGE use it.
        Param_List.addParam(new Parameters<>("CDAT_ELAPSED_TIME",768, 32, DRAWABLE));

        Param_List.addParam(new Parameters<>("CDAT_GPS_NBSAT",769, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_GPS_HDOP",770, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_GPS_VALIDITY",771, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_GPS_MODE",772, 1000, NOTDRAWABLE));

        // Entries 773-777 close the 700-range ids; 778 was registered at the top as
        // CDAT_TIME_STAMP. All five here are NOTDRAWABLE with unit 1000.
        Param_List.addParam(new Parameters<>("CDAT_ANSTO_CDICMD",773, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_CDICMD",774, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_CDIDATA",775, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_UPDATE_CMDANS",776, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CDAT_MODE_CMDANS",777, 1000, NOTDRAWABLE));
               
//      System Status
        Param_List.addParam(new Parameters<>("CSTA_A",1000, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_B",1001, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_FG",1002, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_ALIGNMENT",1003, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_SIMULATION",1004, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_POSITION",1005, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_SPEED",1006, 1000, NOTDRAWABLE));
        // The quoted name goes into the entry unchanged. A lookup elsewhere that matches by name
        // has to use exactly this string.
        Param_List.addParam(new Parameters<>("CSTA_SPEEDWT ",1007, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_ATTITUDE",1008, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_DEPTH ",1009, 1000, NOTDRAWABLE));
        
        Param_List.addParam(new Parameters<>("CSTA_ALTITUDE",1010, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_ATTITUDE_SD ",1011, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_SPEED_SD",1012, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_POSITION_SD ",1013, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_ALTITUDE_SD",1014, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_POLAR_POSITION",1015, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_POLAR_ATTITUDE",1016, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_POLAR_ATTITUDE_RATE",1017, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_POLAR_SPEED",1018, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_WARNING",1019, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_ALARM",1020, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_MALFUNCTION",1021, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_FAIL",1022, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_BITE",1023, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_MODE",1024, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_HRPVAL",1025, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_GPSTIMEVAL",1026, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_NAVIGATION",1027, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_IPADDRESSS",1028, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_UTCTIME",1029, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_HEAVE",1030, 1000, NOTDRAWABLE));
     
        // CSTA_SENSOR_LIST and CSTA_SENSOR_OPTNAV at 1031 and 1032 end the CSTA block. The next
        // block restarts the ids at 100.
        Param_List.addParam(new Parameters<>("CSTA_SENSOR_LIST",1031, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("CSTA_SENSOR_OPTNAV",1032, 1000, NOTDRAWABLE));
        
//		Standard
        Param_List.addParam(new Parameters<>("UTC_TIME", 100, 31, DRAWABLE));
        Param_List.addParam(new Parameters<>("SYSTEM_TIME", 101, 31, DRAWABLE));
        Param_List.addParam(new Parameters<>("EPOCH_TIME", 102, 31, DRAWABLE));
        // Attitude angles and their standard deviations use unit 1, DEGREES. Their rates below use
        // DEG_PER_S (51), written by name.
        Param_List.addParam(new Parameters<>("HEADING", 103, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("ROLL", 104, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("PITCH", 105, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("POLAR_HEADING", 106, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("HEADING_SD", 107, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("ROLL_SD", 108, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("PITCH_SD", 109, 1, DRAWABLE));
        // From here the table mixes named constants (DEG_PER_S, SECONDS, M_PER_S) with literals
        // (1, 11, 21, 43). Both forms produce the same int passed to the constructor, so the
        // choice of form has no effect on the stored unit.
        Param_List.addParam(new Parameters<>("HEADING_RATE", 110, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("ROLL_RATE", 111, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("PITCH_RATE", 112, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("POLAR_HEADING_RATE", 113, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_ROT_RATE_COMP_ER", 114, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ROT_RATE_COMP_ER", 115, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ROT_RATE_COMP_ER", 116, DEG_PER_S, DRAWABLE));
        // Unit 11, METERS, for a heave value. HEAVE, SURGE and SWAY at 148-151 use the same unit.
        Param_List.addParam(new Parameters<>("DELAYED_HEAVE", 117, 11, DRAWABLE));
        // Unit 43, M_PER_S2, covers the accelerations at 118-123.
        Param_List.addParam(new Parameters<>("NORTH_ACC", 118, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("EAST_ACC", 119, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("VERTICAL_ACC", 120, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_ACC_COMP_G", 121, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ACC_COMP_G", 122, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ACC_COMP_G", 123, 43, DRAWABLE));
        // The position uses unit 1 for latitude and longitude and unit 11 for altitude. The same
        // triple recurs for each GPS, USBL and LBL source.
        Param_List.addParam(new Parameters<>("LATITUDE", 124, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("LONGITUDE", 125, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("ALTITUDE", 126, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("POLAR_LATITUDE", 127, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("POLAR_LONGITUDE", 128, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("LATITUDE_SD", 129, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("LONGITUDE_SD", 130, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("ALTITUDE_SD", 131, 11, DRAWABLE));
        // Unit 301 is M2 in the constants below. It is used for every COV_LATLONG entry in the
        // table.
        Param_List.addParam(new Parameters<>("COV_LATLONG", 132, 301, DRAWABLE));
        // Unit 21 is M_PER_S, written as a literal here, while HEAVE_SPEED at 152 spells it
        // M_PER_S. Both store 21.
        Param_List.addParam(new Parameters<>("XV1_SPEED", 133, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_SPEED", 134, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_SPEED", 135, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("NORTH_SPEED", 136, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("EAST_SPEED", 137, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("VERTICAL_SPEED", 138, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("POLAR_NORTH_SPEED", 139, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("POLAR_EAST_SPEED", 140, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("NORTH_SPEED_SD", 141, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("EAST_SPEED_SD", 142, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("VERTICAL_SPEED_SD", 143, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("INTEGRAL_SPEED_NORTH", 144, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("INTEGRAL_SPEED_EAST", 145, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("SPEED_OVER_GROUND", 146, 21, DRAWABLE));
        Param_List.addParam(new Parameters<>("COURSE_OVER_GROUND", 147, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("HEAVE", 148, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("HEAVE_NLA", 149, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("SURGE", 150, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("SWAY", 151, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("HEAVE_SPEED", 152, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("SURGE_SPEED", 153, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("SWAY_SPEED", 154, M_PER_S, DRAWABLE));
        // DAY, MONTH, YEAR and the local zone entries use literal 1000 and NOTDRAWABLE. Later
        // status-like entries write the same unit as NONE.
        Param_List.addParam(new Parameters<>("DAY", 155, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("MONTH", 156, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("YEAR", 157, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("LOCAL_ZONE_H", 158, 1000, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("LOCAL_ZONE_M", 159, 1000, NOTDRAWABLE));
        // SECONDS equals 31, the same code as the literal 31 used for UTC_TIME and SYSTEM_TIME
        // above.
        Param_List.addParam(new Parameters<>("GPS_DATA_VALIDITY_TIME", 160, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS_DELAY", 161, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS_LATITUDE", 162, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS_LONGITUDE", 163, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS_ALTITUDE", 164, 11, DRAWABLE));
        // NONE with NOTDRAWABLE. The quality, id and reject-mode entries of each sensor block
        // follow this pattern.
        Param_List.addParam(new Parameters<>("GPS_QUALITY", 165, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("GPS_LATITUDE_SD", 166, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS_LONGITUDE_SD", 167, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS_ALTITUDE_SD", 168, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS_COV_LATLONG", 169, 301, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS_GEOIDAL_SEP", 170, 11, DRAWABLE));
        // GPS2 repeats the GPS layout at 160-170 with ids 171-181, and GPSM repeats it again at
        // 182-192. Each keeps the same order of validity time, delay, position, quality, standard
        // deviations, covariance and separation.
        Param_List.addParam(new Parameters<>("GPS2_DATA_VALIDITY_TIME", 171, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_DELAY", 172, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_LATITUDE", 173, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_LONGITUDE", 174, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_ALTITUDE", 175, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_QUALITY", 176, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_LATITUDE_SD", 177, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_LONGITUDE_SD", 178, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_ALTITUDE_SD", 179, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_COV_LATLONG", 180, 301, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPS2_GEOIDAL_SEP", 181, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_DATA_VALIDITY_TIME", 182, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_DELAY", 183, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_LATITUDE", 184, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_LONGITUDE", 185, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_ALTITUDE", 186, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_QUALITY", 187, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_LATITUDE_SD", 188, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_LONGITUDE_SD", 189, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_ALTITUDE_SD", 190, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_COV_LATLONG", 191, 301, DRAWABLE));
        Param_List.addParam(new Parameters<>("GPSM_GEOIDAL_SEP", 192, 11, DRAWABLE));
        // The USBL block at 193-205 has no geoidal-separation entry, unlike the GPS blocks. Its
        // last entry is USBL_REJ_MODE with NONE.
        Param_List.addParam(new Parameters<>("USBL_ID", 193, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_TPCODE", 194, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_MODE", 195, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_DATA_VALIDITY_TIME", 196, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_DELAY", 197, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_LATITUDE", 198, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_LONGITUDE", 199, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_ALTITUDE", 200, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_LATITUDE_SD", 201, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_LONGITUDE_SD", 202, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_ALTITUDE_SD", 203, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_COV_LATLONG", 204, 301, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL_REJ_MODE", 205, NONE, NOTDRAWABLE));
        // M_PER_S is also the unit for sound speed. The unit code describes the dimension only, so
        // different quantities share a code.
        Param_List.addParam(new Parameters<>("SOUND_SPEED", 206, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_ID", 207, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_RANGE_TO_BOTTOM", 208, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_SOUND_SPEED", 209, M_PER_S, DRAWABLE));
        // The DVL water-track (WT) and bottom-track (BT) groups each hold a validity time, a
        // delay, three speeds, three standard deviations and a reject mode. They use ids 210-218
        // and 219-227.
        Param_List.addParam(new Parameters<>("DVL_WT_DATA_VALIDITY_TIME", 210, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_WT_DELAY", 211, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_WT_SPEED_XV1", 212, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_WT_SPEED_XV2", 213, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_WT_SPEED_XV3", 214, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_WT_SPEED_XV1_SD", 215, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_WT_SPEED_XV2_SD", 216, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_WT_SPEED_XV3_SD", 217, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_WT_REJ_MODE", 218, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_BT_DATA_VALIDITY_TIME", 219, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_BT_DELAY", 220, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_BT_SPEED_XV1", 221, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_BT_SPEED_XV2", 222, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_BT_SPEED_XV3", 223, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_BT_SPEED_XV1_SD", 224, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_BT_SPEED_XV2_SD", 225, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_BT_SPEED_XV3_SD", 226, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL_BT_REJ_MODE", 227, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("LBL_ID", 228, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("LBL_TPCODE", 229, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("LBL_DATA_VALIDITY_TIME", 230, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("LBL_DELAY", 231, SECONDS, DRAWABLE));
        // LBL latitude and longitude use the named DEGREES constant, which equals the literal 1
        // used for the GPS and USBL latitudes.
        Param_List.addParam(new Parameters<>("LBL_LATITUDE", 232, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("LBL_LONGITUDE", 233, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("LBL_ALTITUDE", 234, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("LBL_RANGE", 235, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("LBL_RANGE_SD", 236, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("LBL_REJ_MODE", 237, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("LOCH_ID", 238, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("LOCH_DATA_VALIDITY_TIME", 239, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("LOCH_DELAY", 240, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("LOCH_SPEED", 241, M_PER_S, DRAWABLE));      
        Param_List.addParam(new Parameters<>("LOCH_SPEED_SD", 242, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("LOCH_REJ_MODE", 243, NONE, NOTDRAWABLE));      
        Param_List.addParam(new Parameters<>("DEPTH_DATA_VALIDITY_TIME", 244, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DEPTH_DELAY", 245, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DEPTH", 246, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("DEPTH_SD", 247, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("DEPTH_REJ_MODE", 248, NONE, NOTDRAWABLE));
        // DECIBAR is 403, inside the PRESSURE block that starts at 400.
        Param_List.addParam(new Parameters<>("PRESSURE", 249, DECIBAR, DRAWABLE));
        Param_List.addParam(new Parameters<>("CURRENT_NORTH_SPEED", 250, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("CURRENT_EAST_SPEED", 251, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("CURRENT_NORTH_SPEED_SD", 252, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("CURRENT_EAST_SPEED_SD", 253, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("CURRENT_DIRECTION", 254, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("CURRENT_SPEED", 255, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DMI_DATA_VALIDITY_TIME", 256, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DMI_SPEED", 257, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("LOG_MISALIGNMENT", 258, 1, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_ROT_BIAS", 259, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ROT_BIAS", 260, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ROT_BIAS", 261, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_ACC_BIAS", 262, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ACC_BIAS", 263, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ACC_BIAS", 264, 43, DRAWABLE));
        // TRAVELLED_DISTANCE uses the named METERS constant, which holds the same value, 11, as
        // the literal on the neighbouring error entries.
        Param_List.addParam(new Parameters<>("TRAVELLED_DISTANCE", 265, METERS, DRAWABLE));
		Param_List.addParam(new Parameters<>("VERTICAL_ERROR", 266, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("HORIZONTAL_ERROR", 267, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("DRE_LATITUDE", 268, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("DRE_LONGITUDE", 269, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("DRE_ALTITUDE", 270, 11, DRAWABLE));        
		Param_List.addParam(new Parameters<>("DRE_HEADING_LOG_MISALIGNMENT", 271, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("DRE_PITCH_LOG_MISALIGNMENT", 272, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("DRE_SCALE_FACTOR", 273, NONE, DRAWABLE));
		// The DVL2 ids 274-293 mirror the DVL layout from DVL_RANGE_TO_BOTTOM onward. There is no
		// DVL2 entry between 273 and 274; DVL2_ID is registered later as 408.
		Param_List.addParam(new Parameters<>("DVL2_RANGE_TO_BOTTOM", 274, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_SOUND_SPEED", 275, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_WT_DATA_VALIDITY_TIME", 276, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_WT_DELAY", 277, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_WT_SPEED_XV1", 278, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_WT_SPEED_XV2", 279, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_WT_SPEED_XV3", 280, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_WT_SPEED_XV1_SD", 281, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_WT_SPEED_XV2_SD", 282, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_WT_SPEED_XV3_SD", 283, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_WT_REJ_MODE", 284, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_BT_DATA_VALIDITY_TIME", 285, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_BT_DELAY", 286, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_BT_SPEED_XV1", 287, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_BT_SPEED_XV2", 288, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_BT_SPEED_XV3", 289, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_BT_SPEED_XV1_SD", 290, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_BT_SPEED_XV2_SD", 291, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_BT_SPEED_XV3_SD", 292, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("DVL2_BT_REJ_MODE", 293, NONE, NOTDRAWABLE));
        
        Param_List.addParam(new Parameters<>("DELAYED_HEAVE_NLA", 294, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("RTHEAVE_DELAYED", 295, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("RTHEAVE_DELAYED_NLA", 296, 11, DRAWABLE));
        Param_List.addParam(new Parameters<>("RTHEAVE_DELAY", 297, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("DELAYED_HEAVE_DELAY", 298, SECONDS, DRAWABLE));
        // DEGREE_CELSIUS is 202, within the TEMPERATURE block that starts at 200. The temperature
        // entries run from 299 to 308.
        Param_List.addParam(new Parameters<>("TEMP_FOG", 299, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("TEMP_ACC", 300, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("TEMP_ANA", 301, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("TEMP_SRC", 302, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("TEMP_FOGX", 303, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("TEMP_FOGY", 304, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("TEMP_FOGZ", 305, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("TEMP_ACCX", 306, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("TEMP_ACCY", 307, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("TEMP_ACCZ", 308, DEGREE_CELSIUS, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_ACC", 309, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ACC", 310, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ACC", 311, 43, DRAWABLE));
        
        // The status entries use 600-612. USER_STATUS is 610, which places it between
        // ALGO_STATUS_4 (609) and ALGO_STATUS_5 (611).
        Param_List.addParam(new Parameters<>("SYSTEM_STATUS_1", 600, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("SYSTEM_STATUS_2", 601, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("SYSTEM_STATUS_3", 602, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("SENSOR_STATUS_1", 603, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("SENSOR_STATUS_2", 604, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("SENSOR_STATUS_3", 605, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("ALGO_STATUS_1", 606, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("ALGO_STATUS_2", 607, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("ALGO_STATUS_3", 608, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("ALGO_STATUS_4", 609, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("USER_STATUS", 610, NONE, NOTDRAWABLE));		
        Param_List.addParam(new Parameters<>("ALGO_STATUS_5", 611, NONE, NOTDRAWABLE));		
        Param_List.addParam(new Parameters<>("ALGO_STATUS_6", 612, NONE, NOTDRAWABLE));
        
        // After the 600s the ids return to 312. Again, the id rather than the position in the list
        // identifies an entry.
        Param_List.addParam(new Parameters<>("XV1_ROT_RATE", 312, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ROT_RATE", 313, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ROT_RATE", 314, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_ACC_SD", 315, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ACC_SD", 316, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ACC_SD", 317, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_ROT_RATE_SD", 318, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ROT_RATE_SD", 319, DEG_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ROT_RATE_SD", 320, DEG_PER_S, DRAWABLE));        
        // DEG_PER_S2 is 44. Numerically it falls in the ACCELERATION block (40-45) of the
        // constants, not the ANGULAR_SPEED block (50-57).
        Param_List.addParam(new Parameters<>("XV1_ROT_ACC", 321, DEG_PER_S2, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ROT_ACC", 322, DEG_PER_S2, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ROT_ACC", 323, DEG_PER_S2, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_ROT_ACC_SD", 324, DEG_PER_S2, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ROT_ACC_SD", 325, DEG_PER_S2, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ROT_ACC_SD", 326, DEG_PER_S2, DRAWABLE));        
        // INCREMENT is 203, in the TEMPERATURE block by value. Ids 455-460 are registered here,
        // ahead of the 327-454 entries that follow.
        Param_List.addParam(new Parameters<>("XV1_ANGLE", 455, INCREMENT, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ANGLE", 456, INCREMENT, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ANGLE", 457, INCREMENT, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_VELOCITY", 458, INCREMENT, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_VELOCITY", 459, INCREMENT, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_VELOCITY", 460, INCREMENT, DRAWABLE));        
        // The quaternion entries take ids 327-333 with the DEGREES code. The unit is set per entry
        // and is not checked against the name.
        Param_List.addParam(new Parameters<>("ATT_QUAT0", 327, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("ATT_QUAT1", 328, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("ATT_QUAT2", 329, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("ATT_QUAT3", 330, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("ATT_QUAT0_SD", 331, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("ATT_QUAT1_SD", 332, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("ATT_QUAT2_SD", 333, DEGREES, DRAWABLE));
        // The name string is stored as written, inside the quotes included.
        Param_List.addParam(new Parameters<>("REMAIN_ALIGN_TIME ", 334, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("NORTH_ACC_COMP_G", 335, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("EAST_ACC_COMP_G", 336, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("VERTICAL_ACC_COMP_G", 337, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV1_ACC_FULL_COMP", 338, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV2_ACC_FULL_COMP", 339, 43, DRAWABLE));
        Param_List.addParam(new Parameters<>("XV3_ACC_FULL_COMP", 340, 43, DRAWABLE));
		Param_List.addParam(new Parameters<>("ALTITUDE_REF", 341, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("HEAVE_TIME",342, SECONDS, DRAWABLE));        
		Param_List.addParam(new Parameters<>("LOCH2_ID", 343, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LOCH2_DATA_VALIDITY_TIME", 344, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("LOCH2_DELAY", 345, SECONDS, DRAWABLE));
        Param_List.addParam(new Parameters<>("LOCH2_SPEED", 346, M_PER_S, DRAWABLE));      
        Param_List.addParam(new Parameters<>("LOCH2_SPEED_SD", 347, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("LOCH2_REJ_MODE", 348, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_ID", 349, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_TPCODE", 350, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_MODE", 351, NONE, NOTDRAWABLE));        
		Param_List.addParam(new Parameters<>("USBL2_DATA_VALIDITY_TIME", 352, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_DELAY", 353, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_LATITUDE", 354, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_LONGITUDE", 355, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_ALTITUDE", 356, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_LATITUDE_SD", 357, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_LONGITUDE_SD", 358, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_ALTITUDE_SD", 359, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL2_COV_LATLONG", 360, 301, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL2_REJ_MODE", 361, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_ID", 362, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_TPCODE", 363, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_MODE", 364, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_DATA_VALIDITY_TIME", 365, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_DELAY", 366, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_LATITUDE", 367, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_LONGITUDE", 368, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_ALTITUDE", 369, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_LATITUDE_SD", 370, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_LONGITUDE_SD", 371, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_ALTITUDE_SD", 372, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("USBL3_COV_LATLONG", 373, 301, DRAWABLE));
        Param_List.addParam(new Parameters<>("USBL3_REJ_MODE", 374, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_ID", 375, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_TPCODE", 376, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_DATA_VALIDITY_TIME", 377, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_DELAY", 378, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_LATITUDE", 379, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_LONGITUDE", 380, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_ALTITUDE", 381, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_RANGE", 382, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_RANGE_SD", 383, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL2_REJ_MODE", 384, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_ID", 385, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_TPCODE", 386, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_DATA_VALIDITY_TIME", 387, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_DELAY", 388, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_LATITUDE", 389, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_LONGITUDE", 390, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_ALTITUDE", 391, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_RANGE", 392, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_RANGE_SD", 393, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL3_REJ_MODE", 394, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_ID", 395, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_TPCODE", 396, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_DATA_VALIDITY_TIME", 397, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_DELAY", 398, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_LATITUDE", 399, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_LONGITUDE", 400, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_ALTITUDE", 401, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_RANGE", 402, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_RANGE_SD", 403, 11, DRAWABLE));
		Param_List.addParam(new Parameters<>("LBL4_REJ_MODE", 404, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("GPS_ID", 405, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("GPS2_ID", 406, NONE, NOTDRAWABLE));
		// GPSM_ID passes literal 1000 where GPS_ID and GPS2_ID pass NONE. The values are equal, so
		// all three entries carry the same unit.
		Param_List.addParam(new Parameters<>("GPSM_ID", 407, 1000, NOTDRAWABLE));	
		Param_List.addParam(new Parameters<>("DVL2_ID", 408, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("XV1_ROT_RATE_FULL_COMP", 409, DEG_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("XV2_ROT_RATE_FULL_COMP", 410, DEG_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("XV3_ROT_RATE_FULL_COMP", 411, DEG_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("ROLL_TSS", 412, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("DVL_HEADING_MISALIGNMENT", 413, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("DVL_ROLL_MISALIGNMENT", 414, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("DVL_PITCH_MISALIGNMENT", 415, DEGREES, DRAWABLE));
		// DVL_SCALE_FACTOR is NOTDRAWABLE with NONE. DRE_SCALE_FACTOR at 273 has the same unit but
		// is DRAWABLE, which again shows that the flag is set per entry.
		Param_List.addParam(new Parameters<>("DVL_SCALE_FACTOR", 416, NONE, NOTDRAWABLE));
		Param_List.addParam(new Parameters<>("POINTING_ANGLE_HEADING", 417, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("POINTING_ANGLE_ROLL", 418, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("POINTING_ANGLE_PITCH", 419, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("POINTING_ANGLE_HEADING_SD", 420, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("POINTING_ANGLE_ROLL_SD", 421, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("POINTING_ANGLE_PITCH_SD", 422, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("TURRET_DATA_VALIDITY_TIME", 423, SECONDS, DRAWABLE));
		Param_List.addParam(new Parameters<>("TURRET_HEADING", 424, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("TURRET_ROLL", 425, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("TURRET_PITCH", 426, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("DVL_BT_SPEED_GEO_XV1", 427, M_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("DVL_BT_SPEED_GEO_XV2", 428, M_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("DVL_BT_SPEED_GEO_XV3", 429, M_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("DVL2_BT_SPEED_GEO_XV1", 430, M_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("DVL2_BT_SPEED_GEO_XV2", 431, M_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("DVL2_BT_SPEED_GEO_XV3", 432, M_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("POLAR_HEADING_SD", 433, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("YAW", 434, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("YAW_SD", 435, DEGREES, DRAWABLE));
		Param_List.addParam(new Parameters<>("HEADING_RATE_SD", 436, DEG_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("ROLL_RATE_SD", 437, DEG_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("PITCH_RATE_SD", 438, DEG_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("SPEED_OVER_GROUND_SD", 439, M_PER_S, DRAWABLE));
		Param_List.addParam(new Parameters<>("COURSE_OVER_GROUND_SD", 440, 1, DRAWABLE));
	    Param_List.addParam(new Parameters<>("HEAVE_ACC", 441, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("SURGE_ACC", 442, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("SWAY_ACC", 443, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("HEAVE_ACC_SD", 444, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("SURGE_ACC_SD", 445, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("SWAY_ACC_SD", 446, 43, DRAWABLE));
	    // Unit 61 is M_PER_S3, the only unit in the ACCELERATION_RATE block (60). Only the six
	    // acceleration-rate entries at 447-452 use it.
	    Param_List.addParam(new Parameters<>("HEAVE_ACC_RATE", 447, 61, DRAWABLE));
	    Param_List.addParam(new Parameters<>("SURGE_ACC_RATE", 448, 61, DRAWABLE));
	    Param_List.addParam(new Parameters<>("SWAY_ACC_RATE", 449, 61, DRAWABLE));
	    Param_List.addParam(new Parameters<>("HEAVE_ACC_RATE_SD", 450, 61, DRAWABLE));
	    Param_List.addParam(new Parameters<>("SURGE_ACC_RATE_SD", 451, 61, DRAWABLE));
	    Param_List.addParam(new Parameters<>("SWAY_ACC_RATE_SD", 452, 61, DRAWABLE));
	    Param_List.addParam(new Parameters<>("VERTICAL_REF", 453, 1, DRAWABLE));
	    Param_List.addParam(new Parameters<>("VERTICAL_REF_SD", 454, 1, DRAWABLE));	    
	    // Ids 461-468 follow 454, continuing after the 455-460 INCREMENT entries registered
	    // earlier.
	    Param_List.addParam(new Parameters<>("YAW_RATE", 461, DEG_PER_S, DRAWABLE));
	    Param_List.addParam(new Parameters<>("YAW_RATE_SD", 462, DEG_PER_S, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV1_ROT_RATE_NO_COMP", 463, DEG_PER_S, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV2_ROT_RATE_NO_COMP", 464, DEG_PER_S, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV3_ROT_RATE_NO_COMP", 465, DEG_PER_S, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV1_ACC_NO_COMP", 466, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV2_ACC_NO_COMP", 467, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV3_ACC_NO_COMP", 468, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("MEAN_TEMPERATURE", 469, DEGREE_CELSIUS, DRAWABLE));
	    Param_List.addParam(new Parameters<>("MEAN_ACC_FOG_TEMP", 469, DEGREE_CELSIUS, DRAWABLE));
	    // The VTG1 ids run 470-474 and VTG2 runs 475-479, but in each group the true course (472,
	    // 477) is registered after magnetic course and speed.
	    Param_List.addParam(new Parameters<>("VTG1_DATA_VALIDITY_TIME", 470, SECONDS, DRAWABLE));
	    Param_List.addParam(new Parameters<>("VTG1_ID", 471, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("VTG1_MAGNETIC_COURSE", 473, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("VTG1_SPEED_OVER_GROUND", 474, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("VTG1_TRUE_COURSE", 472, DEGREES, DRAWABLE));
	    Param_List.addParam(new Parameters<>("VTG2_DATA_VALIDITY_TIME", 475, SECONDS, DRAWABLE));
	    Param_List.addParam(new Parameters<>("VTG2_ID", 476, NONE, NOTDRAWABLE));
        Param_List.addParam(new Parameters<>("VTG2_MAGNETIC_COURSE", 478, DEGREES, DRAWABLE));
        Param_List.addParam(new Parameters<>("VTG2_SPEED_OVER_GROUND", 479, M_PER_S, DRAWABLE));
        Param_List.addParam(new Parameters<>("VTG2_TRUE_COURSE", 477, DEGREES, DRAWABLE));
	    Param_List.addParam(new Parameters<>("LOGBOOK_DATA_VALIDITY_TIME", 480, SECONDS, DRAWABLE));
	    // LOGBOOK_ID is DRAWABLE with NONE, while LOGBOOK_MESSAGE beside it is NOTDRAWABLE. The
	    // flag is set for each entry separately.
	    Param_List.addParam(new Parameters<>("LOGBOOK_ID", 481, NONE, DRAWABLE));
	    Param_List.addParam(new Parameters<>("LOGBOOK_MESSAGE", 482, NONE, NOTDRAWABLE));
	    Param_List.addParam(new Parameters<>("XV1_ACC_SYS", 483, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV2_ACC_SYS", 484, 43, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV3_ACC_SYS", 485, 43, DRAWABLE));	
	    // The last entries, 483-488, finish the constructor. Any entry added here becomes part of
	    // the shared list that the next construction will rebuild from scratch.
	    Param_List.addParam(new Parameters<>("XV1_ROT_RATE_SYS", 486, DEG_PER_S, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV2_ROT_RATE_SYS", 487, DEG_PER_S, DRAWABLE));
	    Param_List.addParam(new Parameters<>("XV3_ROT_RATE_SYS", 488, DEG_PER_S, DRAWABLE));	    
    }
    
    /**
     * idUnit is passed through unchanged on both paths. This method never compares it with the
     * unit recorded for the entry in the constructor, so any conversion or check happens in
     * ConvertTool or in the entry's own setValue.
     */
    public void setValue(int idParam, Type_generic value, int idUnit) {
        // The static flag is read on every call, so changing VelnoDexFrame.IsStdDecoding between
        // calls switches the routing for all later values without rebuilding anything.
        if(VelnoDexFrame.IsStdDecoding) {
           // On this path the parameter table is not touched by this method. The value reaches
           // only the ConvertTool owned by this Encoder, the same object that getConv returns.
           conv.convert(idParam,value,idUnit);     
        }
        else {
            // On this path the entry is found by id in the static list and updated in place. The
            // change is therefore seen by every holder of Param_List, whichever Encoder made the
            // call.
            Param_List.getParamById(idParam).setValue(value, idUnit);
        }
       
    }
    /**
     * Returns the instance's own ConvertTool rather than a copy, so callers see whatever setValue
     * forwarded to it on the standard decoding path.
     */
    public ConvertTool getConv() {
        return conv;
    }
     /**
      * Unit codes are grouped in blocks: each category has a base value and its units follow it.
      * For example, DISTANCE = 10, METERS = 11 and KILOMETERS = 13; SPEED = 20 and M_PER_S = 21,
      * with 22 unassigned. NONE = 1000 marks a unitless entry. The constructor passes these codes,
      * often as bare numbers, so 11, 21, 31, 43 and 301 there mean METERS, M_PER_S, SECONDS,
      * M_PER_S2 and M2.
      */
     public final static int ANGLE = 0, DEGREES = 1, RADIANS = 2, MILS = 3,	DISTANCE = 10, METERS = 11, MILLIMETERS = 12, KILOMETERS = 13,
             MILES =14, CENTIMETERS = 15,SPEED = 20, M_PER_S = 21,	KM_PER_H = 23, MILES_PER_H = 24, KNOTS = 25, CM_PER_S = 26,	MM_PER_S = 27,	
             TIME = 30, SECONDS = 31, MICRO_SECOND = 32, HOURS = 33, HMS = 34, ACCELERATION = 40, G = 41, MICRO_G = 42, M_PER_S2 = 43, 
             DEG_PER_S2 = 44, RAD_PER_S2 = 45, ANGULAR_SPEED = 50, DEG_PER_S = 51, RAD_PER_S = 52, DEG_PER_H = 53, MILLI_DEG_PER_H = 54, 
             RAD_PER_H = 55, MILS_PER_S = 56, MILS_PER_H = 57,	ACCELERATION_RATE = 60, M_PER_S3 = 61,	POINT = 100,	TEMPERATURE = 200, 
             KELVIN = 201, DEGREE_CELSIUS = 202, INCREMENT = 203, SURFACE = 300, M2 = 301,	PRESSURE = 400, PASCAL = 401, BAR = 402, 
             DECIBAR = 403,	NONE = 1000;
     
     /**
      * These are private static but not final. The constructor reads them each time it runs, so
      * the stored flags depend on their values at that moment.
      */
     private static boolean DRAWABLE = true, NOTDRAWABLE = false;
    
     /**
      * Each Encoder has its own ConvertTool. The field is declared with the raw type, so generic
      * checks are off and setValue can pass any Type_generic value to convert, whatever the
      * Integer type argument used in the constructor call.
      */
     private ConvertTool conv = new ConvertTool<Integer>();
     /**
      * This is a public static list that the constructor replaces. Code outside this class reads
      * and writes the same list through this field, and it stays null until the first Encoder is
      * built.
      */
     public static Parameters_List Param_List;

	 /**
	  * This is static, so one value is shared by every Encoder and by any class that reads it. It
	  * starts at 0, and this class never changes it.
	  */
	 public static int compteur = 0;
	 
}
