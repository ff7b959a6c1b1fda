/*
 * Holds the acquisition and logging settings of the application in one object and keeps part of
 * them across runs in a java.util.prefs node. The constructor reads each persisted value with a
 * fallback, then passes it to the matching setter, which stores it in a field and, for many
 * settings, writes it straight back to the node. Two log slots, input and decoded, each carry
 * enable, segmentation, decimation and file name state, and their getters derive effective values
 * from that state. A large table of integer data identifiers is grouped into seven precision
 * categories, so a decimal precision can be looked up from any identifier.
 */
package VelnoDex;

import java.util.prefs.Preferences;

/**
 * Plain mutable state with no synchronization. The static constants are the legal values for the
 * int settings, which are stored as indices rather than physical values: a baud rate is kept as
 * BAUDRATE_9600, which is 4, not as 9600.
 */
public class LogInfo {
    
    /**
     * Preference node that backs the persisted settings. It has no initializer and is assigned
     * first in the constructor, and every setter that writes to it depends on that assignment
     * having happened.
     */
    Preferences prefs;
    
    /**
     * Builds the settings from stored preferences. Instance field initializers run before this
     * body even though they are declared further down, so the log arrays and Precisions already
     * exist when the setters below fill them.
     */
    public LogInfo() { 
        // Opens a fixed node under the current user's preference root, creating it if absent;
        // every key below is read from and written to this node.
        prefs = Preferences.userRoot().node("ixblue/velnodex");
        
        // getInt returns the given default when the key is missing or its value cannot be parsed
        // as an int, so a first run starts with no flow selected.
        int FlowTypeDft = prefs.getInt(REG_FLOWTYPE, FLOW_NONE);
        // SetFlowType writes the loaded value back to the node, so after a first run the default
        // becomes a stored value.
        SetFlowType(FlowTypeDft);
                
        // Only the protocol id comes from preferences; the name is never stored, so after a
        // restart it reads "None" until a caller sets it again.
        SetProtocol(prefs.getInt(REG_PROTO, PROTOCOL_NONE), "None");
        
        // SetFrequency persists what it receives, so from the second start on the value comes from
        // the node rather than this fallback.
        SetFrequency( prefs.getInt(REG_FREQUENCY, 200) );    //By default 200Hz
        
        // The input file is not persisted. ModifyFileName returns an empty name unchanged, which
        // leaves InputFile as an empty string rather than null.
        SetInputFile("");
        
        int EthConnTypeDft = prefs.getInt(REG_ETHCONNTYPE, TCP_CLIENT);
        String IpAdressDft = prefs.get(REG_IPADRESS, "192.168.36.122");
        String IpPortDft = prefs.get(REG_IPPORT, "8115");
        // Address and port are kept as the strings found in the node; nothing here parses or
        // validates them.
        SetEthernetParam(EthConnTypeDft, IpAdressDft, IpPortDft);
        
        int BaudrateDft = prefs.getInt(REG_BAUDRATE, BAUDRATE_9600);
        int DataBitsDft = prefs.getInt(REG_DATABITS, DATABITS_8);
        int ParityDft = prefs.getInt(REG_PARITY, Parity_NONE);
        int StopBitDft = prefs.getInt(REG_STOPBITS, StopBit_None);
        // The port name is fixed here and is not persisted. Baud rate, data bits, parity and stop
        // bits are read as index constants and stored back.
        SetSerialParam("COM1", BaudrateDft, DataBitsDft, ParityDft, StopBitDft);

        // Both log slots start disabled, with zero segmentation and decimation and an empty file
        // name. None of the log state is read from or written to preferences.
        SetLogParam(INPUT_LOG_TYPE, false, 0,0,0,0,0,"");
        SetLogParam(DECOD_LOG_TYPE, false, 0,0,0,0,0,"");
        
        // When nothing is stored, the working directory falls back to the root of the C: drive.
        SetWorkDirectory(prefs.get(REG_DIRECTORY, "C:\\"));
        
        // The separator falls back to a comma.
        SetSeparator(prefs.get(REG_SEPARATOR, ","));
        
        // Loads one precision per category, indices 0 to DATA_TYPE_MAX - 1, each falling back to 3
        // digits.
        for (int DataType = 0; DataType < DATA_TYPE_MAX; DataType++)
        {
            // The key is built as prefix plus index, for example precision_3 for
            // DATA_TYPE_POSITION. SetPrecisionWithDataType builds it the same way, so reads and
            // writes use the same key.
            SetPrecisionWithDataType(DataType, prefs.getInt(REG_PRES_ + Integer.toString(DataType), 3));
        }
    }
    
    /**
     * Stores the flow type and persists it at once. The value is not checked against the FLOW_
     * constants.
     */
    public void SetFlowType(int FlowType ) {
        this.FlowType = FlowType;
        prefs.putInt(REG_FLOWTYPE, FlowType);
    }
    public int GetFlowType() {
        return  FlowType;
    }
    
    /**
     * Accepts a double but keeps an int. The cast truncates toward zero, so 12.9 becomes 12 and
     * -0.5 becomes 0. The truncated value is what gets persisted and what GetFrequency returns.
     */
    public void SetFrequency(double _Frequency ) {
        Frequency =  (int)_Frequency;
        prefs.putInt(REG_FREQUENCY, (int)_Frequency);
    }
    public double GetFrequency() {
        return Frequency;
    }
    
    /**
     * Sets both the id and the display name, but only the id reaches preferences.
     */
    public void SetProtocol( int Protocol_Id, String Protocol_Name ) {
        this.Protocol_Id =  Protocol_Id;
        this.Protocol_Name =  Protocol_Name;
        prefs.putInt(REG_PROTO, Protocol_Id);
    }
    public int GetProtocolId() {
        return Protocol_Id;
    }
    public String GetProtocolName() {
        return Protocol_Name;
    }
    
    /**
     * Normalizes the name through ModifyFileName before storing it, so "run" is kept as
     * C:\run.log; a null name throws there.
     */
    public void SetInputFile(String InputFile) {
        this.InputFile =  ModifyFileName(InputFile);
    }
    public String GetInputFileName() {
        return  InputFile;
    }
    /**
     * Returns a shortened display form of the input file path; ReducedFileName gives the format
     * and a worked example.
     */
    public String GetReducedInputFileName(int MaxLenght) {
        return ReducedFileName(InputFile, MaxLenght);
    } 
    
    /**
     * Stores and persists all three values together. Preferences.put throws NullPointerException
     * on a null value, so IPAdress and IPPort must not be null.
     */
    public void SetEthernetParam(int EthConnType, String IPAdress, String IPPort ) {
        this.EthConnType = EthConnType;
        this.IPAdress = IPAdress;
        this.IPPort = IPPort;
        prefs.putInt(REG_ETHCONNTYPE, EthConnType);
        prefs.put(REG_IPADRESS, IPAdress);
        prefs.put(REG_IPPORT, IPPort);
    }
    public int GetEthernetConnType() {
        return EthConnType;
    } 
    public String GetEthernetIPAdress() {
        return IPAdress;
    }
    public String GetEthernetIPPort() {
        return IPPort;
    }

    /**
     * Keeps the port name only in memory and persists the four index values. Callers pass the
     * BAUDRATE_, DATABITS_, Parity_ and StopBit_ constants, not physical values.
     */
    public void SetSerialParam(String RSPort, int Baudrate, int DataBits, int Parity, int StopBits ) {
        this.RSPort = RSPort;
        Baudrate_Id = Baudrate;
        Databits_Id = DataBits;
        Parity_Id = Parity;
        StopBits_Id = StopBits;
        prefs.putInt(REG_BAUDRATE, Baudrate);
        prefs.putInt(REG_DATABITS, DataBits);
        prefs.putInt(REG_PARITY, Parity);
        prefs.putInt(REG_STOPBITS, StopBits);
    }
    public String GetSerialPort() {
        return RSPort;
    }
    public int GetBaudrate() {
        return Baudrate_Id;
    }
    public int GetDataBits() {
        return Databits_Id;
    }
    public int GetParity() {
        return Parity_Id;
    }
    public int GetStopBits() {
        return StopBits_Id;
    }
    
    /**
     * Short form: sets the enable flag and resets every other field of the slot to zero or an
     * empty name, so calling it also clears any segmentation, decimation and file name set
     * earlier. LogType must be 0 or 1, because each array has two slots.
     */
    public void SetLogParam(int LogType, boolean LogEnable) {
         LogFileEnable[LogType] = LogEnable;
         LogSegType[LogType] = 0;
         LogSegParam[LogType] = 0;
         LogDecimType[LogType] = 0;
         LogDecimFreq[LogType] = 0;
         LogDecimRatio[LogType] = 0;
         LogFileName[LogType] = "";
    }
    
    /**
     * Full form: stores every field of one slot as given. The type checks happen later, in the
     * getters. The file name is normalized by ModifyFileName, so "run" becomes C:\run.log and an
     * empty name stays empty.
     */
    public void SetLogParam(int LogType, boolean LogEnable, int LogSegmentType, int LogSegParam, int LogDecimType, int LogDecimFreq, int LogDecimRatio, String LogFile) {
         LogFileEnable[LogType] = LogEnable;
         LogSegType[LogType] = LogSegmentType;
         this.LogSegParam[LogType] = LogSegParam;
         this.LogDecimType[LogType] = LogDecimType;
         this.LogDecimFreq[LogType] = LogDecimFreq;
         this.LogDecimRatio[LogType] = LogDecimRatio;
         LogFileName[LogType] =  ModifyFileName(LogFile);
    }
    
    // Segmentation    
    public boolean IsInputLogEnable(int LogType) {
        // True only when the slot is enabled and its file name contains .txt or .log anywhere,
        // ignoring case; both sides of the OR are evaluated. An enabled slot named C:\nav.LOG
        // gives true and C:\nav.bin gives false. A disabled slot gives false whatever its name.
        if (LogFileEnable[LogType] == false) return false;
        if (LogFileName[LogType].toLowerCase().contains(".txt") | LogFileName[LogType].toLowerCase().contains(".log") ) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * A zero parameter overrides the stored type. A slot set to SEG_TYPE_TIME with parameter 0
     * reports SEG_TYPE_NONE, so segmentation counts as active only when both a type and a non-zero
     * parameter are set.
     */
    public int GetLogSegmentType(int LogType) {
        if (LogSegParam[LogType]==0) return SEG_TYPE_NONE;
        return LogSegType[LogType];
    }
    /**
     * Mirror of GetLogSegmentType: a stored type of SEG_TYPE_NONE hides any parameter and yields
     * 0.
     */
    public int GetLogSegmentParam(int LogType) {
        if (LogSegType[LogType]==SEG_TYPE_NONE) return 0;
        return LogSegParam[LogType];
    }
    /**
     * Returns the parameter only when the effective type is size-based. A slot with SEG_TYPE_SIZE
     * and parameter 100 gives 100 here and 0 from GetLogSegmentTime. The unit of the parameter is
     * not fixed in this class.
     */
    public int GetLogSegmentSize(int LogType) {
        if (GetLogSegmentType(LogType) == SEG_TYPE_SIZE) return GetLogSegmentParam(LogType);
        return 0;
    }
    /**
     * Time counterpart of GetLogSegmentSize; any other effective type, including none, yields 0.
     */
    public int GetLogSegmentTime(int LogType) {
        if (GetLogSegmentType(LogType) == SEG_TYPE_TIME) return GetLogSegmentParam(LogType);
        return 0;
    }
    
    // Decimation
    public int GetLogDecimType(int LogType) {
        // Returns the stored decimation type without filtering, unlike the index and value getters
        // below, which test it first.
        return LogDecimType[LogType];
    }
    /**
     * Returns the stored frequency index only when decimation is by frequency, and 0 otherwise.
     * Index 0 is also FREQ_1HZ, so callers must check the type to tell the two cases apart.
     */
    public int GetLogDecimFreqInd(int LogType) {
        if (LogDecimType[LogType] != DECIM_TYPE_FREQ) return 0;
        return LogDecimFreq[LogType];
    }
    /**
     * Translates the frequency index into hertz. A type other than DECIM_TYPE_FREQ, or an index
     * outside 0 to 6, yields 0, a value no valid index produces.
     */
    public int GetLogDecimFreqValue(int LogType) {
        if (LogDecimType[LogType] != DECIM_TYPE_FREQ) return 0;
        switch (LogDecimFreq[LogType]) {
            // Case labels follow the FREQ_ constants in order: FREQ_1HZ (0) gives 1, FREQ_10HZ (3)
            // gives 10, up to FREQ_100HZ (6) giving 100.
            case 0: return 1;
            case 1: return 2;
            case 2: return 5;
            case 3: return 10;
            case 4: return 20;
            case 5: return 50;
            case 6: return 100;
        } 
        return 0;
    }
    /**
     * Returns the stored ratio index only for ratio decimation, and 0 otherwise. Index 0 is also
     * RATIO_1_2.
     */
    public int GetLogDecimRatioInd ( int LogType) {
        if (LogDecimType[LogType] != DECIM_TYPE_RATIO) return 0;
        return LogDecimRatio[LogType];
    }
    /**
     * Maps the ratio index to its divisor. Any other type, or an index outside 0 to 7, yields 0,
     * which no valid index produces.
     */
    public int GetLogDecimRatioValue ( int LogType) {
        if (LogDecimType[LogType] != DECIM_TYPE_RATIO) return 0;
        switch (LogDecimRatio[LogType]) {
            // Case labels follow the RATIO_ constants: RATIO_1_2 (0) gives 2, RATIO_1_10 (3) gives
            // 10, up to RATIO_1_127 (7) giving 127.
            case 0: return 2;
            case 1: return 3;
            case 2: return 5;
            case 3: return 10;
            case 4: return 20;
            case 5: return 50;
            case 6: return 100;
            case 7: return 127;
        } 
        return 0;
    }
    
    /**
     * Returns the normalized name set through SetLogParam; once the constructor has run it is an
     * empty string, not null.
     */
    public String GetLogFileName(int LogType) {
        return LogFileName[LogType];
    }
    /**
     * Shortened display form of a slot's file path, built by ReducedFileName.
     */
    public String GetReducedFileName(int LogType, int MaxLenght) {
        return ReducedFileName( LogFileName[LogType], MaxLenght );
    } 
    
    /**
     * Persists first, then updates the array. An index outside 0 to DATA_TYPE_MAX - 1 still writes
     * its key before the array store throws ArrayIndexOutOfBoundsException.
     */
    public void SetPrecisionWithDataType(int _data_type, int _precision) {
        prefs.putInt(REG_PRES_ + Integer.toString(_data_type), _precision);
        Precisions[_data_type] = _precision;
    }
    
    public int GetPrecisionWithDataType(int _data_type) {
        return Precisions[_data_type];
    }
    
    /**
     * Resolves a data identifier to its category, then returns that category's precision.
     * ROLL_RATE (111) maps to DATA_TYPE_HRP_RATE (2) and returns Precisions[2]. An identifier the
     * switch does not list, such as UTC_TIME, uses the DATA_TYPE_DEFAULT slot.
     */
    public int GetPrecisionWithDataId(int _data_id) {
        return Precisions[Get_DataType_From_DataId(_data_id)];
    }
    
    /**
     * Persists and keeps the separator; Preferences.put throws on null.
     */
    public void SetSeparator(String _separator) {
        prefs.put(REG_SEPARATOR, _separator);
        separator = _separator;
    }
    
    public String GetSeparator() {
        return separator;
    }
    
    /**
     * Sorts a data identifier into one of the seven categories that index Precisions. The case
     * labels must be compile-time constants, which these static final ints are. A new identifier
     * must be added to a group here, or it falls to DATA_TYPE_DEFAULT.
     */
    private int Get_DataType_From_DataId(int _DataId) {
        
        
        switch (_DataId)
        {
            // Attitude angles, their standard deviations and the log misalignment share the HRP
            // precision.
            case HEADING:
            case ROLL:
            case PITCH:
            case POLAR_HEADING:
            case HEADING_SD:
            case ROLL_SD:
            case PITCH_SD:
            case LOG_MISALIGNMENT:
                return DATA_TYPE_HRP;
                
            // Only these four identifiers use the rate category; HEADING_RATE_SD and the other
            // rate deviations fall through to the default.
            case HEADING_RATE:
            case ROLL_RATE:
            case PITCH_RATE:
            case POLAR_HEADING_RATE:
                return DATA_TYPE_HRP_RATE;
                
            // Positions, their deviations, integrated speeds, heave, surge, sway, depth, travelled
            // distance and the two error values all use the position precision, whatever their
            // units.
            case LATITUDE:
            case LONGITUDE:
            case ALTITUDE:
            case POLAR_LATITUDE:
            case POLAR_LONGITUDE:
            case LATITUDE_SD:
            case LONGITUDE_SD:
            case ALTITUDE_SD:
            case INTEGRAL_SPEED_NORTH:
            case INTEGRAL_SPEED_EAST:
            case HEAVE:
            case HEAVE_NLA:
            case SURGE:
            case SWAY:
            case GPS_LATITUDE:
            case GPS_LONGITUDE:
            case GPS_ALTITUDE:
            case GPS2_LATITUDE:
            case GPS2_LONGITUDE:
            case GPS2_ALTITUDE:
            case GPSM_LATITUDE:
            case GPSM_LONGITUDE:
            case GPSM_ALTITUDE:
            case DEPTH:
            case DEPTH_SD:
            case TRAVELLED_DISTANCE:
            case VERTICAL_ERROR:
            case HORIZONTAL_ERROR:
                return DATA_TYPE_POSITION;
                
                
                
            // Body, geographic and sensor velocities, together with their deviations, use the
            // speed precision.
            case XV1_SPEED:
            case XV2_SPEED:
            case XV3_SPEED:
            case NORTH_SPEED:
            case EAST_SPEED:
            case VERTICAL_SPEED:
            case POLAR_NORTH_SPEED:
            case POLAR_EAST_SPEED:
            case NORTH_SPEED_SD:
            case EAST_SPEED_SD:
            case VERTICAL_SPEED_SD:
            case HEAVE_SPEED:
            case SURGE_SPEED:
            case SWAY_SPEED:
            case DVL_WT_SPEED_XV1:
            case DVL_WT_SPEED_XV2:
            case DVL_WT_SPEED_XV3:
            case DVL_BT_SPEED_XV1:
            case DVL_BT_SPEED_XV2:
            case DVL_BT_SPEED_XV3:
            case LOCH_SPEED:
            case LOCH_SPEED_SD:
            case DVL2_WT_SPEED_XV1:
            case DVL2_WT_SPEED_XV2:
            case DVL2_WT_SPEED_XV3:
            case DVL2_BT_SPEED_XV1:
            case DVL2_BT_SPEED_XV2:
            case DVL2_BT_SPEED_XV3:
                return DATA_TYPE_SPEEDS;
                
                
                
            // Linear accelerations and accelerometer biases share one category; rotation rates
            // have their own below.
            case NORTH_ACC:
            case EAST_ACC:
            case VERTICAL_ACC:
            case XV1_ACC_BIAS:
            case XV2_ACC_BIAS:
            case XV3_ACC_BIAS:
            case XV1_ACC:
            case XV2_ACC:
            case XV3_ACC:
                return DATA_TYPE_ACC;
                
                
            // Only the three plain rotation rates are listed. Variants such as XV1_ROT_RATE_SD or
            // XV1_ROT_RATE_SYS go to the default category.
            case XV1_ROT_RATE:
            case XV2_ROT_RATE:
            case XV3_ROT_RATE:
                return DATA_TYPE_ROT;
                
            // Everything else, including time fields, status words and the CDAT and CSTA
            // identifiers, uses DATA_TYPE_DEFAULT.
            default:
                return DATA_TYPE_DEFAULT;
        }
    }
    
    /**
     * Stores and persists the directory exactly as given; unlike file names, it is not normalized.
     */
    public void SetWorkDirectory(String Rep) {
        WorkingDirectory = Rep;
        prefs.put(REG_DIRECTORY, Rep);
    }
    public String GetWorkDirectory() { return WorkingDirectory; }
    
    /**
     * Revision and its date are held in memory only and are never persisted.
     */
    public void setRevision(String Revision) {
        this.Revision = Revision;
    }
    public void setRevisionDate(String RevisionDate) {
        this.RevisionDate = RevisionDate;
    }
    public String getRevision() {
        return Revision;
    }
    public String getRevisionDate() {
        return RevisionDate;
    }
    
    /**
     * Turns a file name into a drive-rooted path with an extension. Empty input is returned as is,
     * and null input throws NullPointerException at the first comparison. For example, "run"
     * becomes C:\run.log, D:\logs\run.txt is unchanged, and C:\logs\run gains .log.
     */
    public String ModifyFileName( String FileName ) {
        String _FileName = FileName;
        
        if ( _FileName.compareTo("") == 0 ) return "";
        // Any name without a colon followed by a backslash, such as logs\run, gets the C: drive
        // root put in front.
        if (_FileName.contains(":\\") == false) {
            _FileName = "C:\\"+_FileName;
        }
        // The dot test looks at the whole path, not only the last component, so .log is added only
        // when the path contains no dot at all.
        if ( _FileName.lastIndexOf(".") < 0) _FileName = _FileName + ".log";
        
        return _FileName;
    }
    
    /**
     * Builds a short display string: the first path component, a fixed \...\ marker, then the last
     * component with its base name cut to MaxLenght characters when it is longer. For
     * C:\logs\navigation.log with MaxLenght 4, the base is cut to navi, giving
     * C:\...\navi_.._.log; with MaxLenght 20 it gives C:\...\navigation.log.
     */
    private String ReducedFileName( String FileName, int MaxLenght ) {
        String _FullFileName = FileName;
        String _FileName="";
        String _Extension = "";
        // An empty path returns before splitting, so nothing is indexed on a blank name.
        if ( _FullFileName.compareTo("") == 0 ) return "";
        
        // Both kinds of separator become forward slashes before the split, so mixed paths split
        // the same way.
        String slash_tab[] = _FullFileName.replace("\\", "/").split("/");
        _FileName = slash_tab[slash_tab.length-1];
        // A name without a dot gets an empty extension, because the split point is placed at its
        // end.
        int _Dot = _FileName.lastIndexOf(".");
        if (_Dot < 0) _Dot = _FileName.length();
        _Extension = _FileName.substring(_Dot, _FileName.length());
        // The extension keeps its dot: for navigation.log it is .log and the base is navigation.
        _FileName = _FileName.substring(0, _Dot);

        // The _.._ marker and the extension are appended only when the base is cut. A MaxLenght of
        // 0 keeps no base characters, and a negative one makes substring throw.
        if ( _FileName.length() > MaxLenght) {
            _FileName = _FileName.substring(0,MaxLenght)+"_.._"+_Extension;
        } else {
            _FileName = _FileName+_Extension;
        }
        
        // Intermediate folders are never shown; only the first component comes before the marker.
        return slash_tab[0]+"\\...\\"+_FileName;
    }
    
    
    /**
     * These field defaults match the fallbacks the constructor passes to the preference reads, and
     * the constructor overwrites them all with loaded or set values.
     */
    int FlowType = FLOW_NONE;
    int Protocol_Id = PROTOCOL_NONE;
    String Protocol_Name = "None";
    int Frequency = 200;
    String InputFile = "";
    
    int EthConnType = TCP_CLIENT;
    String IPAdress = "192.168.36.122";
    String IPPort = "8115";
    
    String RSPort = "COM1";
    int Baudrate_Id = BAUDRATE_9600;
    int Databits_Id = DATABITS_8;
    int Parity_Id = Parity_NONE;
    int StopBits_Id = StopBit_None;
    
    /**
     * Per-slot log state, indexed by INPUT_LOG_TYPE (0) and DECOD_LOG_TYPE (1); any other index
     * throws ArrayIndexOutOfBoundsException. LogFileName entries start as null and become empty
     * strings once the constructor calls SetLogParam.
     */
    boolean LogFileEnable[] = new boolean[2];
    String LogFileName[] = new String[2];
    
    /**
     * Raw segmentation type and parameter per slot. Read them through the getters, which treat a
     * zero parameter or a NONE type as no segmentation.
     */
    int LogSegType[] = new int[2];
    int LogSegParam[] = new int[2];
    
    /**
     * Decimation type plus the frequency and ratio table indices per slot; the getters report only
     * the index that matches the type.
     */
    int LogDecimType[] = new int[2];
    int LogDecimFreq[] = new int[2];
    int LogDecimRatio[] = new int[2];
    
    /**
     * Empty until the constructor sets it from preferences.
     */
    String WorkingDirectory = new String();
    
    /**
     * Set only by callers through setRevision and setRevisionDate; empty until then.
     */
    String Revision = "";
    String RevisionDate = "";
    
    //Flow Type
    static public final int FLOW_NONE        = 0;
    /**
     * Values for FlowType. They are persisted as these ints, so renumbering them would change the
     * meaning of values already stored.
     */
    static public final int FILE_FLOW        = 1;
    static public final int ETHERNET_FLOW    = 2;
    static public final int SERIAL_FLOW      = 3;
    
    //Protocols
    static public final int PROTOCOL_NONE       = 0;
    
    //Serial Communications
    static public final int BAUDRATE_600   = 0;
    /**
     * Baud rate indices, not rates. They run from 0 to 11 in ascending speed and are what gets
     * persisted, so inserting a rate in the middle would shift stored selections.
     */
    static public final int BAUDRATE_1200  = 1;
    static public final int BAUDRATE_2400  = 2;
    static public final int BAUDRATE_4800  = 3;
    static public final int BAUDRATE_9600  = 4;
    static public final int BAUDRATE_19200 = 5;
    static public final int BAUDRATE_38400 = 6;
    static public final int BAUDRATE_57600 = 7;
    static public final int BAUDRATE_115200 = 8;
    static public final int BAUDRATE_230400 = 9;
    static public final int BAUDRATE_460800 = 10;
    static public final int BAUDRATE_921600 = 11;
    
    /**
     * Data bits index: 0 for the seven-bit setting, 1 for the eight-bit one.
     */
    static public final int DATABITS_7 = 0;
    static public final int DATABITS_8 = 1;
    
    /**
     * Parity indices stored in Parity_Id and persisted under the parity key.
     */
    static public final int Parity_NONE = 0;
    static public final int Parity_EVEN = 1;
    static public final int Parity_ODD = 2;
    
    /**
     * Stop bit indices; StopBit_None is the constructor's fallback.
     */
    static public final int StopBit_None = 0;
    static public final int StopBit_05 = 1;
    static public final int StopBit_1 = 2;
    static public final int StopBit_2 = 3;
          
    //Ethernet Communication
    static public final int TCP_CLIENT       = 0;
    /**
     * Ethernet connection modes stored in EthConnType; TCP_CLIENT (0) is the fallback.
     */
    static public final int TCP_SERVEUR      = 1;
    static public final int UDP              = 2;
    static public final int UDP_MULTICAST    = 3;
    
    // Log & Segmentation
    static public final int SEG_TYPE_NONE            = 0;
    /**
     * Segmentation types; GetLogSegmentSize and GetLogSegmentTime test against SIZE and TIME.
     */
    static public final int SEG_TYPE_TIME            = 1;
    static public final int SEG_TYPE_SIZE            = 2;
    
    
    /**
     * Slot indices into the two-element log arrays; they must stay 0 and 1.
     */
    static public final int INPUT_LOG_TYPE   = 0;
    static public final int DECOD_LOG_TYPE   = 1;
    
    // Decimation
    static public final int DECIM_TYPE_NONE      = 0;
    /**
     * Decimation modes. Only FREQ and RATIO make the matching index and value getters return
     * non-zero results.
     */
    static public final int DECIM_TYPE_FREQ      = 1;
    static public final int DECIM_TYPE_RATIO     = 2;
    
    /**
     * Indices into the frequency table of GetLogDecimFreqValue; each case there must stay in step
     * with these values.
     */
    static public final int FREQ_1HZ        = 0;
    static public final int FREQ_2HZ        = 1;
    static public final int FREQ_5HZ        = 2;
    static public final int FREQ_10HZ       = 3;
    static public final int FREQ_20HZ       = 4;
    static public final int FREQ_50HZ       = 5;
    static public final int FREQ_100HZ      = 6;
    
    /**
     * Indices into the divisor table of GetLogDecimRatioValue, from 0 to 7.
     */
    static public final int RATIO_1_2       = 0;
    static public final int RATIO_1_3       = 1;
    static public final int RATIO_1_5       = 2;
    static public final int RATIO_1_10      = 3;
    static public final int RATIO_1_20      = 4;
    static public final int RATIO_1_50      = 5;
    static public final int RATIO_1_100     = 6;
    static public final int RATIO_1_127     = 7;
    
    /**
     * Held in memory; the constructor replaces this empty default with the stored value or a
     * comma.
     */
    private String separator = "";
    /**
     * One precision per data category, indexed by the DATA_TYPE_ constants. Its size comes from
     * DATA_TYPE_MAX, so adding a category also means raising that count.
     */
    private int[] Precisions = new int[DATA_TYPE_MAX];
    
    //~~~~~~~~~~~~~~~~ Defines ~~~~~~~~~~~~~~~~
    
    //registry keys
        private static final String REG_FLOWTYPE         = "flowtype";
        /**
         * Preference key names. Changing one leaves values stored under the old key unread, so the
         * next start falls back to defaults.
         */
        private static final String REG_PROTO            = "protocole";
        private static final String REG_DIRECTORY        = "directory";

        private static final String REG_ETHCONNTYPE      = "ethconntype";
        private static final String REG_IPADRESS         = "ipadress";
        private static final String REG_IPPORT           = "ipport";

        private static final String REG_COMMPORT         = "rscommport";
        private static final String REG_BAUDRATE         = "baudrate";
        private static final String REG_DATABITS         = "databits";
        private static final String REG_PARITY           = "parity";
        private static final String REG_STOPBITS         = "stopbits";
        
        /**
         * Prefix for the per-category precision keys; the category index is appended to it.
         */
        private static final String REG_PRES_            = "precision_";
        
        private static final String REG_SEPARATOR        = "separator";
        private static final String REG_FREQUENCY        = "frequency";
    
    public static final int NBR_POINT = 1999;
    
    /**
     * Categories returned by Get_DataType_From_DataId. They index Precisions and form the suffix
     * of the precision keys.
     */
    public static final int DATA_TYPE_DEFAULT     = 0;
    public static final int DATA_TYPE_HRP         = 1;
    public static final int DATA_TYPE_HRP_RATE    = 2;
    public static final int DATA_TYPE_POSITION    = 3;
    public static final int DATA_TYPE_SPEEDS      = 4;
    public static final int DATA_TYPE_ACC         = 5;
    public static final int DATA_TYPE_ROT         = 6;
    
    /**
     * Number of categories, one past the highest; it bounds the constructor loop and sizes
     * Precisions.
     */
    public static final int DATA_TYPE_MAX         = 7;
    
    /**
     * Data identifiers are passed to GetPrecisionWithDataId. Only those listed in
     * Get_DataType_From_DataId get a category other than the default.
     */
    public static final int UTC_TIME = 100; // HH MM SS
    public static final int SYSTEM_TIME = 101; // HH MM SS sss
    public static final int EPOCH_TIME = 102; // Nanosecondes
    public static final int HEADING = 103; // Deg
    public static final int ROLL = 104; // Deg
    public static final int PITCH = 105; // Deg
    public static final int POLAR_HEADING = 106; // Deg
    public static final int HEADING_SD = 107; // Deg
    public static final int ROLL_SD = 108; // Deg
    public static final int PITCH_SD = 109; // Deg
    public static final int HEADING_RATE = 110; // Deg/s
    public static final int ROLL_RATE = 111; // Deg/s
    public static final int PITCH_RATE = 112; // Deg/s
    public static final int POLAR_HEADING_RATE = 113; // Deg/s
    public static final int XV1_ROT_RATE_COMP_ER = 114; // Deg/s
    public static final int XV2_ROT_RATE_COMP_ER = 115; // Deg/s
    public static final int XV3_ROT_RATE_COMP_ER = 116; // Deg/s
    public static final int DELAYED_HEAVE = 117; // m
    public static final int NORTH_ACC = 118; // m/s2
    public static final int EAST_ACC = 119; // m/s2
    public static final int VERTICAL_ACC = 120; // m/s2
    public static final int XV1_ACC_COMP_G = 121; // m/s2
    public static final int XV2_ACC_COMP_G = 122; // m/s2
    public static final int XV3_ACC_COMP_G = 123; // m/s2
    public static final int LATITUDE = 124; // ° m
    public static final int LONGITUDE = 125; // ° m
    public static final int ALTITUDE = 126; // m
    public static final int POLAR_LATITUDE = 127; // °
    public static final int POLAR_LONGITUDE = 128; // °
    public static final int LATITUDE_SD = 129; // m
    public static final int LONGITUDE_SD = 130; // m
    public static final int ALTITUDE_SD = 131; // m
    public static final int COV_LATLONG = 132; // m²
    public static final int XV1_SPEED = 133; // m/s
    public static final int XV2_SPEED = 134; // m/s
    public static final int XV3_SPEED = 135; // m/s
    public static final int NORTH_SPEED = 136; // m/s
    public static final int EAST_SPEED = 137; // m/s
    public static final int VERTICAL_SPEED = 138; // m/s
    public static final int POLAR_NORTH_SPEED = 139; // m/s
    public static final int POLAR_EAST_SPEED = 140; // m/s
    public static final int NORTH_SPEED_SD = 141; // m/s
    public static final int EAST_SPEED_SD = 142; // m/s
    public static final int VERTICAL_SPEED_SD = 143; // m/s
    public static final int INTEGRAL_SPEED_NORTH = 144; // m
    public static final int INTEGRAL_SPEED_EAST = 145; // m
    public static final int SPEED_OVER_GROUND = 146; // m/s
    public static final int COURSE_OVER_GROUND = 147; // °
    public static final int HEAVE = 148;
    public static final int HEAVE_NLA = 149; // m
    public static final int SURGE = 150; // m
    public static final int SWAY = 151; // m
    public static final int HEAVE_SPEED = 152; // m/s
    public static final int SURGE_SPEED = 153; // m/s
    public static final int SWAY_SPEED = 154; // m/s
    public static final int DAY = 155; // le signe représente la date courante de l'INS
    public static final int MONTH = 156; // le signe représente la date courante de l'INS
    public static final int YEAR = 157; // le signe représente la date courante de l'INS
    public static final int LOCAL_ZONE_H = 158;
    public static final int LOCAL_ZONE_M = 159;
    public static final int GPS_DATA_VALIDITY_TIME = 160; // s
    public static final int GPS_DELAY = 161; // s
    public static final int GPS_LATITUDE = 162; // °
    public static final int GPS_LONGITUDE = 163; // °
    public static final int GPS_ALTITUDE = 164; // m
    public static final int GPS_QUALITY = 165;
    public static final int GPS_LATITUDE_SD = 166; // m
    public static final int GPS_LONGITUDE_SD = 167; // m
    public static final int GPS_ALTITUDE_SD = 168; // m
    public static final int GPS_COV_LATLONG = 169; // m²
    public static final int GPS_GEOIDAL_SEP = 170; // m
    public static final int GPS2_DATA_VALIDITY_TIME = 171; // s
    public static final int GPS2_DELAY = 172; // s
    public static final int GPS2_LATITUDE = 173; // °
    public static final int GPS2_LONGITUDE = 174; // °
    public static final int GPS2_ALTITUDE = 175; // m
    public static final int GPS2_QUALITY = 176;
    public static final int GPS2_LATITUDE_SD = 177; // m
    public static final int GPS2_LONGITUDE_SD = 178; // m
    public static final int GPS2_ALTITUDE_SD = 179; // m
    public static final int GPS2_COV_LATLONG = 180; // m²
    public static final int GPS2_GEOIDAL_SEP = 181; // m
    public static final int GPSM_DATA_VALIDITY_TIME = 182; // s
    public static final int GPSM_DELAY = 183; // s
    public static final int GPSM_LATITUDE = 184; // °
    public static final int GPSM_LONGITUDE = 185; // °
    public static final int GPSM_ALTITUDE = 186; // m
    public static final int GPSM_QUALITY = 187;
    public static final int GPSM_LATITUDE_SD = 188; // m
    public static final int GPSM_LONGITUDE_SD = 189; // m
    public static final int GPSM_ALTITUDE_SD = 190; // m
    public static final int GPSM_COV_LATLONG = 191; // m²
    public static final int GPSM_GEOIDAL_SEP = 192; // m
    public static final int USBL_ID = 193;
    public static final int USBL_TPCODE = 194;
    public static final int USBL_MODE = 195;
    public static final int USBL_DATA_VALIDITY_TIME = 196; // s
    public static final int USBL_DELAY = 197; // s
    public static final int USBL_LATITUDE = 198;
    public static final int USBL_LONGITUDE = 199;
    public static final int USBL_ALTITUDE = 200;
    public static final int USBL_LATITUDE_SD = 201;
    public static final int USBL_LONGITUDE_SD = 202;
    public static final int USBL_ALTITUDE_SD = 203;
    public static final int USBL_COV_LATLONG = 204;
    public static final int USBL_REJ_MODE = 205;
    public static final int SOUND_SPEED = 206;
    public static final int DVL_ID = 207;
    public static final int DVL_RANGE_TO_BOTTOM = 208; // m
    public static final int DVL_SOUND_SPEED = 209; // m/s
    public static final int DVL_WT_DATA_VALIDITY_TIME = 210; // s
    public static final int DVL_WT_DELAY = 211; // s
    public static final int DVL_WT_SPEED_XV1 = 212;
    public static final int DVL_WT_SPEED_XV2 = 213;
    public static final int DVL_WT_SPEED_XV3 = 214;
    public static final int DVL_WT_SPEED_XV1_SD = 215;
    public static final int DVL_WT_SPEED_XV2_SD = 216;
    public static final int DVL_WT_SPEED_XV3_SD = 217;
    public static final int DVL_WT_REJ_MODE = 218;
    public static final int DVL_BT_DATA_VALIDITY_TIME = 219; // s
    public static final int DVL_BT_DELAY = 220; // s
    public static final int DVL_BT_SPEED_XV1 = 221;
    public static final int DVL_BT_SPEED_XV2 = 222;
    public static final int DVL_BT_SPEED_XV3 = 223;
    public static final int DVL_BT_SPEED_XV1_SD = 224;
    public static final int DVL_BT_SPEED_XV2_SD = 225;
    public static final int DVL_BT_SPEED_XV3_SD = 226;
    public static final int DVL_BT_REJ_MODE = 227;
    public static final int LBL_ID = 228;
    public static final int LBL_TPCODE = 229;
    public static final int LBL_DATA_VALIDITY_TIME = 230; // s
    public static final int LBL_DELAY = 231; // s
    public static final int LBL_LATITUDE = 232; // °
    public static final int LBL_LONGITUDE = 233; // °
    public static final int LBL_ALTITUDE = 234; // m
    public static final int LBL_RANGE = 235; // m
    public static final int LBL_RANGE_SD = 236; // m
    public static final int LBL_REJ_MODE = 237;
    public static final int LOCH_ID = 238;
    public static final int LOCH_DATA_VALIDITY_TIME = 239; // s
    public static final int LOCH_DELAY = 240; // s
    public static final int LOCH_SPEED = 241; // m/s
    public static final int LOCH_SPEED_SD = 242; // m/s
    public static final int LOCH_REJ_MODE = 243;
    public static final int DEPTH_DATA_VALIDITY_TIME = 244; // s
    public static final int DEPTH_DELAY = 245; // s
    public static final int DEPTH = 246; // m
    public static final int DEPTH_SD = 247; // m
    public static final int DEPTH_REJ_MODE = 248;
    public static final int PRESSURE = 249; // Bar
    public static final int CURRENT_NORTH_SPEED = 250; // mm/s
    public static final int CURRENT_EAST_SPEED = 251; // mm/s
    public static final int CURRENT_NORTH_SPEED_SD = 252; // mm/s
    public static final int CURRENT_EAST_SPEED_SD = 253; // mm/s
    public static final int CURRENT_DIRECTION = 254; // °
    public static final int CURRENT_SPEED = 255; // mm/s
    public static final int DMI_DATA_VALIDITY_TIME = 256; // s
    public static final int DMI_SPEED = 257; // mm/s
    public static final int LOG_MISALIGNMENT = 258; // °
    public static final int XV1_ROT_BIAS = 259; // °
    public static final int XV2_ROT_BIAS = 260; // °
    public static final int XV3_ROT_BIAS = 261; // °
    public static final int XV1_ACC_BIAS = 262;
    public static final int XV2_ACC_BIAS = 263;
    public static final int XV3_ACC_BIAS = 264;
    public static final int TRAVELLED_DISTANCE = 265; // m
    public static final int VERTICAL_ERROR = 266; // m/s²
    public static final int HORIZONTAL_ERROR = 267; // m/s²
    public static final int DRE_LATITUDE = 268; // °
    public static final int DRE_LONGITUDE = 269; // °
    public static final int DRE_ALTITUDE = 270; // m
    public static final int DRE_HEADING_LOG_MISALIGNMENT = 271; // °
    public static final int DRE_PITCH_LOG_MISALIGNMENT = 272; // °
    public static final int DRE_SCALE_FACTOR = 273;
    public static final int DVL2_RANGE_TO_BOTTOM = 274;
    public static final int DVL2_SOUND_SPEED = 275;
    public static final int DVL2_WT_DATA_VALIDITY_TIME = 276;
    public static final int DVL2_WT_DELAY = 277;
    public static final int DVL2_WT_SPEED_XV1 = 278;
    public static final int DVL2_WT_SPEED_XV2 = 279;
    public static final int DVL2_WT_SPEED_XV3 = 280;
    public static final int DVL2_WT_SPEED_XV1_SD = 281;
    public static final int DVL2_WT_SPEED_XV2_SD = 282;
    public static final int DVL2_WT_SPEED_XV3_SD = 283;
    public static final int DVL2_WT_REJ_MODE = 284;
    public static final int DVL2_BT_DATA_VALIDITY_TIME = 285;
    public static final int DVL2_BT_DELAY = 286;
    public static final int DVL2_BT_SPEED_XV1 = 287;
    public static final int DVL2_BT_SPEED_XV2 = 288;
    public static final int DVL2_BT_SPEED_XV3 = 289;
    public static final int DVL2_BT_SPEED_XV1_SD = 290;
    public static final int DVL2_BT_SPEED_XV2_SD = 291;
    public static final int DVL2_BT_SPEED_XV3_SD = 292;
    public static final int DVL2_BT_REJ_MODE = 293;
    public static final int DELAYED_HEAVE_NLA = 294; // m
    public static final int RTHEAVE_DELAYED = 295; // m
    public static final int RTHEAVE_DELAYED_NLA = 296; // m
    public static final int RTHEAVE_DELAY = 297;
    public static final int DELAYED_HEAVE_DELAY = 298;
    public static final int TEMP_FOG = 299; // °C
    public static final int TEMP_ACC = 300; // °C
    public static final int TEMP_ANA = 301; // °C
    public static final int TEMP_SRC = 302;
    public static final int TEMP_FOGX = 303; // °C
    public static final int TEMP_FOGY = 304; // °C
    public static final int TEMP_FOGZ = 305; // °C
    public static final int TEMP_ACCX = 306; // °C
    public static final int TEMP_ACCY = 307; // °C
    public static final int TEMP_ACCZ = 308; // °C
    public static final int XV1_ACC = 309; // m/s²
    public static final int XV2_ACC = 310; // m/s²
    public static final int XV3_ACC = 311; // m/s²
    public static final int XV1_ROT_RATE = 312; // °/s
    public static final int XV2_ROT_RATE = 313; // °/s
    public static final int XV3_ROT_RATE = 314; // °/s
    public static final int XV1_ACC_SD = 315;// m/s²
    public static final int XV2_ACC_SD = 316;// m/s²
    public static final int XV3_ACC_SD = 317;// m/s²
    public static final int XV1_ROT_RATE_SD = 318;// °/s
    public static final int XV2_ROT_RATE_SD = 319;// °/s
    public static final int XV3_ROT_RATE_SD = 320;// °/s
    public static final int XV1_ROT_ACC = 321; // °/s²
    public static final int XV2_ROT_ACC = 322; // °/s²
    public static final int XV3_ROT_ACC = 323; // °/s²
    public static final int XV1_ROT_ACC_SD = 324; // °/s²
    public static final int XV2_ROT_ACC_SD = 325; // °/s²
    public static final int XV3_ROT_ACC_SD = 326; // °/s²
    public static final int ATT_QUAT0 = 327;
    public static final int ATT_QUAT1 = 328;
    public static final int ATT_QUAT2 = 329;
    public static final int ATT_QUAT3 = 330;
    public static final int ATT_QUAT0_SD = 331;
    public static final int ATT_QUAT1_SD = 332;
    public static final int ATT_QUAT2_SD = 333;
    public static final int REMAIN_ALIGN_TIME = 334; // s
    public static final int NORTH_ACC_COMP_G = 335; // m/s²
    public static final int EAST_ACC_COMP_G = 336; // m/s²
    public static final int VERTICAL_ACC_COMP_G = 337; // m/s²
    public static final int XV1_ACC_FULL_COMP = 338;// m/s²
    public static final int XV2_ACC_FULL_COMP = 339;// m/s²
    public static final int XV3_ACC_FULL_COMP = 340;// m/s²
    public static final int ALTITUDE_REF = 341;// m
    public static final int HEAVE_TIME = 342;
    public static final int LOCH2_ID = 343;
    public static final int LOCH2_DATA_VALIDITY_TIME = 344;// s
    public static final int LOCH2_DELAY = 345;// s
    public static final int LOCH2_SPEED = 346;//m/s
    public static final int LOCH2_SPEED_SD = 347;//m/s
    public static final int LOCH2_REJ_MODE = 348;
    public static final int USBL2_ID = 349;
    public static final int USBL2_TPCODE = 350;
    public static final int USBL2_MODE = 351;
    public static final int USBL2_DATA_VALIDITY_TIME = 352;// s
    public static final int USBL2_DELAY = 353;// s
    public static final int USBL2_LATITUDE = 354;// °
    public static final int USBL2_LONGITUDE = 355;// °
    public static final int USBL2_ALTITUDE = 356;// m
    public static final int USBL2_LATITUDE_SD = 357;// m
    public static final int USBL2_LONGITUDE_SD = 358;// m
    public static final int USBL2_ALTITUDE_SD = 359;// m
    public static final int USBL2_COV_LATLONG = 360;// m²
    public static final int USBL2_REJ_MODE = 361;
    public static final int USBL3_ID = 362;
    public static final int USBL3_TPCODE = 363;
    public static final int USBL3_MODE = 364;
    public static final int USBL3_DATA_VALIDITY_TIME = 365;// s
    public static final int USBL3_DELAY = 366;// s
    public static final int USBL3_LATITUDE = 367;// °
    public static final int USBL3_LONGITUDE = 368;// °
    public static final int USBL3_ALTITUDE = 369;// m
    public static final int USBL3_LATITUDE_SD = 370;// m
    public static final int USBL3_LONGITUDE_SD = 371;// m
    public static final int USBL3_ALTITUDE_SD = 372;// m
    public static final int USBL3_COV_LATLONG = 373;// m²
    public static final int USBL3_REJ_MODE = 374;
    public static final int LBL2_ID = 375;
    public static final int LBL2_TPCODE = 376;
    public static final int LBL2_DATA_VALIDITY_TIME = 377;// s
    public static final int LBL2_DELAY = 378;// s
    public static final int LBL2_LATITUDE = 379;// °
    public static final int LBL2_LONGITUDE = 380;// °
    public static final int LBL2_ALTITUDE = 381;// m
    public static final int LBL2_RANGE = 382;// m
    public static final int LBL2_RANGE_SD = 383;// m
    public static final int LBL2_REJ_MODE = 384;
    public static final int LBL3_ID = 385;
    public static final int LBL3_TPCODE = 386;
    public static final int LBL3_DATA_VALIDITY_TIME = 387;// s
    public static final int LBL3_DELAY = 388;// s
    public static final int LBL3_LATITUDE = 389;// °
    public static final int LBL3_LONGITUDE = 390;// °
    public static final int LBL3_ALTITUDE = 391;// m
    public static final int LBL3_RANGE = 392;// m
    public static final int LBL3_RANGE_SD = 393;// m
    public static final int LBL3_REJ_MODE = 394;
    public static final int LBL4_ID = 395;
    public static final int LBL4_TPCODE = 396;
    public static final int LBL4_DATA_VALIDITY_TIME = 397;// s
    public static final int LBL4_DELAY = 398;// s
    public static final int LBL4_LATITUDE = 399;// °
    public static final int LBL4_LONGITUDE = 400;// °
    public static final int LBL4_ALTITUDE = 401;// m
    public static final int LBL4_RANGE = 402;// m
    public static final int LBL4_RANGE_SD = 403;// m
    public static final int LBL4_REJ_MODE = 404;
    public static final int GPS_ID = 405;
    public static final int GPS2_ID = 406;
    public static final int GPSM_ID = 407;
    public static final int DVL2_ID = 408;
    public static final int XV1_ROT_RATE_FULL_COMP = 409; //°/s
    public static final int XV2_ROT_RATE_FULL_COMP = 410; //°/s
    public static final int XV3_ROT_RATE_FULL_COMP = 411; //°/s
    public static final int ROLL_TSS = 412; //°
    public static final int DVL_HEADING_MISALIGNMENT = 413; //°
    public static final int DVL_ROLL_MISALIGNMENT = 414; //°
    public static final int DVL_PITCH_MISALIGNMENT = 415; //°
    public static final int DVL_SCALE_FACTOR = 416;
    public static final int POINTING_ANGLE_HEADING = 417; //°
    public static final int POINTING_ANGLE_ROLL = 418; //°
    public static final int POINTING_ANGLE_PITCH = 419; //°
    public static final int POINTING_ANGLE_HEADING_SD = 420; //°
    public static final int POINTING_ANGLE_ROLL_SD = 421; //°
    public static final int POINTING_ANGLE_PITCH_SD = 422; //°
    public static final int TURRET_DATA_VALIDITY_TIME = 423; //s
    public static final int TURRET_HEADING = 424; //°
    public static final int TURRET_ROLL = 425; //°
    public static final int TURRET_PITCH = 426; //°
    public static final int DVL_BT_SPEED_GEO_XV1 = 427; //m/s
    public static final int DVL_BT_SPEED_GEO_XV2 = 428; //m/s
    public static final int DVL_BT_SPEED_GEO_XV3 = 429; //m/s
    public static final int DVL2_BT_SPEED_GEO_XV1 = 430; //m/s
    public static final int DVL2_BT_SPEED_GEO_XV2 = 431; //m/s
    public static final int DVL2_BT_SPEED_GEO_XV3 = 432; //m/s
    public static final int POLAR_HEADING_SD=433; //°
    public static final int YAW=434; //°
    public static final int YAW_SD=435; //°
    public static final int HEADING_RATE_SD=436; //°/s
    public static final int ROLL_RATE_SD=437; //°/s
    public static final int PITCH_RATE_SD=438; //°/s
    public static final int SPEED_OVER_GROUND_SD=439;
    public static final int COURSE_OVER_GROUND_SD=440;
    public static final int HEAVE_ACC=441;
    public static final int SURGE_ACC=442;
    public static final int SWAY_ACC=443;
    public static final int HEAVE_ACC_SD=444;
    public static final int SURGE_ACC_SD=445;
    public static final int SWAY_ACC_SD=446;
    public static final int HEAVE_ACC_RATE=447;
    public static final int SURGE_ACC_RATE=448;
    public static final int SWAY_ACC_RATE=449;
    public static final int HEAVE_ACC_RATE_SD=450;
    public static final int SURGE_ACC_RATE_SD=451;
    public static final int SWAY_ACC_RATE_SD=452;
    public static final int VERTICAL_REF=453;//m/s²
    public static final int VERTICAL_REF_SD=454;//m/s²
    public static final int XV1_ANGLE=455;//deg
    public static final int XV2_ANGLE=456;//deg
    public static final int XV3_ANGLE=457;//deg
    public static final int XV1_VELOCITY=458;//m/s
    public static final int XV2_VELOCITY=459;//m/s
    public static final int XV3_VELOCITY=460;//m/s
    public static final int YAW_RATE=461;//deg/s
    public static final int YAW_RATE_SD=462;//deg/s
    public static final int XV1_ROT_RATE_NO_COMP=463;//deg/s
    public static final int XV2_ROT_RATE_NO_COMP=464;//deg/s
    public static final int XV3_ROT_RATE_NO_COMP=465;//deg/s
    public static final int XV1_ACC_NO_COMP=466;//m/s²
    public static final int XV2_ACC_NO_COMP=467;//m/s²
    public static final int XV3_ACC_NO_COMP=468;//m/s²
    public static final int MEAN_ACC_FOG_TEMPERATURE=469;//°C
    public static final int VTG1_DATA_VALIDITY_TIME=470;// s
    public static final int VTG1_ID=471;
    public static final int VTG1_TRUE_COURSE=472;//°
    public static final int VTG1_MAGNETIC_COURSE=473;//°
    public static final int VTG1_SPEED_OVER_GROUND=474;//m/s
    public static final int VTG2_DATA_VALIDITY_TIME=475;// s
    public static final int VTG2_ID=476;
    public static final int VTG2_TRUE_COURSE=477;//°
    public static final int VTG2_MAGNETIC_COURSE=478;//°
    public static final int VTG2_SPEED_OVER_GROUND=479;//m/s
    public static final int LOGBOOK_DATA_VALIDITY_TIME=480;// s
    public static final int LOGBOOK_ID=481;
    public static final int LOGBOOK_MESSAGE=482;
    public static final int XV1_ACC_SYS=483;//m/s²
    public static final int XV2_ACC_SYS=484;//m/s²
    public static final int XV3_ACC_SYS=485;//m/s²
    public static final int XV1_ROT_RATE_SYS=486;//deg/s
    public static final int XV2_ROT_RATE_SYS=487;//deg/s
    public static final int XV3_ROT_RATE_SYS=488;//deg/s
    
    
    //CSTA types
    public static final int SYSTEM_STATUS_1 = 600;
    /**
     * Status word identifiers in the 600 range. The category switch lists none of them, so they
     * use the default precision.
     */
    public static final int SYSTEM_STATUS_2 = 601;
    public static final int SYSTEM_STATUS_3 = 602;
    public static final int SENSOR_STATUS_1 = 603;
    public static final int SENSOR_STATUS_2 = 604;
    public static final int SENSOR_STATUS_3 = 605;
    public static final int ALGO_STATUS_1 = 606;
    public static final int ALGO_STATUS_2 = 607;
    public static final int ALGO_STATUS_3 = 608;
    public static final int ALGO_STATUS_4 = 609;
    public static final int USER_STATUS = 610;
    public static final int ALGO_STATUS_5 = 611;
    public static final int ALGO_STATUS_6 = 612;
    
    //CDAT types
    public static final int CDAT_TIME_FRACTION = 700;
    /**
     * CDAT identifiers in the 700 range, also left to the default precision category.
     */
    public static final int CDAT_TX_COUNTER = 701;
    public static final int CDAT_INS_ID = 702;
    public static final int CDAT_TIME_TRANSMIT = 704;
    public static final int CDAT_TIME_LAST_FIX = 705;
    public static final int CDAT_SOURCE_LAST_FIX = 706;
    public static final int CDAT_ATTITUDE_AGE = 707;
    public static final int CDAT_HEADER_1 = 708;
    public static final int CDAT_HEADER_2 = 709;
    public static final int CDAT_VERSION = 710;
    public static final int CDAT_TELEGRAM_SIZE = 711;
    public static final int CDAT_NAV_BITMASK = 712;
    public static final int CDAT_EXTNAV_BITMASK = 713;
    public static final int CDAT_EXT_BITMASK = 714;
    public static final int CDAT_EVTA_ID = 715;
    public static final int CDAT_EVTA_VALIDITY_TIME = 716;
    public static final int CDAT_EVTA_COUNT = 717;
    public static final int CDAT_EVTB_ID = 718;
    public static final int CDAT_EVTB_VALIDITY_TIME = 719;
    public static final int CDAT_EVTB_COUNT = 720;
    public static final int CDAT_EVTC_ID = 721;
    public static final int CDAT_EVTC_VALIDITY_TIME = 722;
    public static final int CDAT_EVTC_COUNT = 723;
    public static final int CDAT_CHECKSUM = 724;
    public static final int CDAT_HORIZACC = 725;
    public static final int CDAT_HDOP_TOGPS_QUALITY = 726;
    public static final int CDAT_NBSAT = 727;
    public static final int CDAT_HDOP = 728;
    public static final int CDAT_UTM_ZONE_NUMBER = 729;
    public static final int CDAT_UTM_ZONE_LETTER = 730;
    public static final int CDAT_UTM_EASTING = 731;
    public static final int CDAT_UTM_NORTHING = 732;
    public static final int CDAT_UTM_ALTITUDE = 733;
    public static final int CDAT_DSTTRV = 734;
    public static final int CDAT_HT_STS = 735;
    public static final int CDAT_LATENCY = 736;
    public static final int CDAT_HPOS_SD = 737;
    public static final int CDAT_UPS_NORTHING = 738;
    public static final int CDAT_UPS_EASTING = 739;
    public static final int CDAT_UPS_ALTITUDE = 740;
    public static final int CDAT_UPS_ZONE_LETTER = 741;
    public static final int CDAT_UPS_GRID_LETTER1 = 742;
    public static final int CDAT_UPS_GRID_LETTER2 = 743;
    public static final int CDAT_UPT_LATITUDE = 744;
    public static final int CDAT_UPT_LONGITUDE = 745;
    public static final int CDAT_UPT_ALTITUDE = 746;
    public static final int CDAT_BNG_NORTHING = 747;
    public static final int CDAT_BNG_EASTING = 748;
    public static final int CDAT_BNG_ALTITUDE = 749;
    public static final int CDAT_BNG_500KM_GRID_LETTER = 750;
    public static final int CDAT_BNG_100KM_GRID_LETTER = 751;
    public static final int CDAT_MGRS_NORTHING = 752;
    public static final int CDAT_MGRS_EASTING = 753;
    public static final int CDAT_MGRS_ALTITUDE = 754;
    public static final int CDAT_MGRS_GRID_ZONE_NUMBER = 755;
    public static final int CDAT_MGRS_GRID_ZONE_LETTER = 756;
    public static final int CDAT_MGRS_SQUARE_COLUMN = 757;
    public static final int CDAT_GEOREF_NORTHING = 758;
    public static final int CDAT_GEOREF_EASTING = 759;
    public static final int CDAT_GEOREF_ALTITUDE = 760;
    public static final int CDAT_GEOREF_15DEG_LONGITUDE_LETTER = 761;
    public static final int CDAT_GEOREF_15DEG_LATITUDE_LETTER = 762;
    public static final int CDAT_GEOREF_1DEG_LONGITUDE_LETTER = 763;
    public static final int CDAT_GEOREF_1DEG_LATITUDE_LETTER = 764;
    public static final int CDAT_ECEF_X = 765;
    public static final int CDAT_ECEF_Y = 766;
    public static final int CDAT_ECEF_Z = 767;
    public static final int CDAT_ELAPSED_TIME = 768;
    public static final int CDAT_GPS_NBSAT = 769;
    public static final int CDAT_GPS_HDOP = 770;
    public static final int CDAT_GPS_VALIDITY = 771;
    public static final int CDAT_GPS_MODE = 772;
    public static final int CDAT_ANSTO_CDICMD = 773;
    public static final int CDAT_CDICMD = 774;
    public static final int CDAT_CDIDATA = 775;
    public static final int CDAT_UPDATE_CMDANS = 776;
    public static final int CDAT_MODE_CMDANS = 777;
    public static final int CDAT_TIME_STAMP = 778;
    public static final int EXT_POS_CONVENTION = 779;
    public static final int EXT_POS_VALIDITY = 780;
    public static final int CDAT_UTM_FIELD_F = 781;
    public static final int CDAT_UTM_FIELD_G = 782;
    public static final int CDAT_UPS_FIELD_G = 783;
    public static final int CDAT_UPT_FIELD_D = 784;
    public static final int CDAT_UPT_FIELD_E = 785;
    public static final int CDAT_UPT_FIELD_F = 786;
    public static final int CDAT_UPT_FIELD_G = 787;
    public static final int CDAT_BNG_FIELD_F = 788;
    public static final int CDAT_BNG_FIELD_G = 789;
    public static final int CDAT_MGRS_SQUARE_ROW = 790;
    public static final int CDAT_ECEF_FIELD_D = 791;
    public static final int CDAT_ECEF_FIELD_E = 792;
    public static final int CDAT_ECEF_FIELD_F = 793;
    public static final int CDAT_ECEF_FIELD_G = 794;
    
    // INS Custom type
    public static final int CSTA_A              = 1000; // Uint8 au lieu de double dans le log
    /**
     * Custom identifiers from 1000 upward; like the status groups, they map to the default
     * category.
     */
    public static final int CSTA_B              = 1001; // Uint8 au lieu de double dans le log
    public static final int CSTA_FG             = 1002; // Uint8 au lieu de double dans le log
    public static final int CSTA_ALIGNMENT      = 1003; // Uint8 au lieu de double dans le log
    public static final int CSTA_SIMULATION     = 1004; // Uint32 au lieu de double dans le log
    public static final int CSTA_POSITION       = 1005; // Integer au lieu de double dans le log
    public static final int CSTA_SPEED          = 1006; // Integer au lieu de double dans le log
    public static final int CSTA_SPEEDWT        = 1007; // Integer au lieu de double dans le log
    public static final int CSTA_ATTITUDE       = 1008; // Integer au lieu de double dans le log
    public static final int CSTA_DEPTH          = 1009; // Integer au lieu de double dans le log
    public static final int CSTA_ALTITUDE       = 1010; // Integer au lieu de double dans le log
    public static final int CSTA_ATTITUDE_SD    = 1011; // Integer au lieu de double dans le log
    public static final int CSTA_SPEED_SD       = 1012; // Integer au lieu de double dans le log
    public static final int CSTA_POSITION_SD    = 1013; // Integer au lieu de double dans le log
    public static final int CSTA_ALTITUDE_SD    = 1014; // Integer au lieu de double dans le log
    public static final int CSTA_POLAR_POSITION = 1015; // Integer au lieu de double dans le log
    public static final int CSTA_POLAR_ATTITUDE = 1016; // Integer au lieu de double dans le log
    public static final int CSTA_POLAR_ATTITUDE_RATE = 1017; // Integer au lieu de double dans le log
    public static final int CSTA_POLAR_SPEED    = 1018; // Integer au lieu de double dans le log
    public static final int CSTA_WARNING        = 1019; // NavStatusBF et AllStatusBF au lieu de double dans le log
    public static final int CSTA_ALARM          = 1020; // NavStatusBF et AllStatusBF au lieu de double dans le log
    public static final int CSTA_MALFUNCTION    = 1021; // NavStatusBF et AllStatusBF au lieu de double dans le log
    public static final int CSTA_FAIL           = 1022; // NavStatusBF et AllStatusBF au lieu de double dans le log
    public static final int CSTA_BITE           = 1023; // NavStatusBF et AllStatusBF au lieu de double dans le log
    public static final int CSTA_MODE           = 1024; // NavStatusBF au lieu de double dans le log
    public static final int CSTA_HRPVAL         = 1025; // NavStatusBF au lieu de double dans le log
    public static final int CSTA_GPSTIMEVAL     = 1026; // NavStatusBF au lieu de double dans le log
    public static final int CSTA_NAVIGATION     = 1027; // NavStatusBF au lieu de double dans le log
    public static final int CSTA_IPADDRESS      = 1028; // String au lieu de double dans le log
    public static final int CSTA_UTCTIME        = 1029; // Uint8 au lieu de double dans le log
    public static final int CSTA_HEAVE          = 1030; // Integer au lieu de double dans le log
    public static final int CSTA_SENSOR_LIST    = 1031; // Integer au lieu de double dans le log
    public static final int CSTA_SENSOR_OPTNAV  = 1032; // Integer au lieu de double dans le log
    
}
