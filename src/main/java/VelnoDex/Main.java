/*
 * Starts the program by checking that the native serial library can be found, then reads the
 * command line and builds a VelnoDexFrame in one of several ways. With no arguments the frame is
 * shown for manual use. With exactly three arguments whose first is not an option, they are taken
 * as decoder, input file and output file for a hidden decoding frame. Otherwise the options are
 * parsed into local strings and flags, each link value is checked against a regex, and the
 * combination must describe either logging over one link or decoding of an input file. A missing
 * value or a bad combination ends in OpenUsageFile.
 */
package VelnoDex;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Main {   
   
    private static final String IPADDRESS_PATTERN = 
        "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
        "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
        "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
        "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";        
    /**
     * Holds the frame that main built most recently; in the option path it is reassigned by
     * whichever request branch runs last.
     */
    public static VelnoDexFrame MyDecodFrame;
    public static VelnoDexReducedFrame MyReducedDecodFrame;
    
    public static void main(String[] args) throws CloneNotSupportedException, IOException {
        String  _Rev = "1.115"; // Revision of project
        String _Date = "03/03/2021"; // Date of Revision 
        boolean _Log_Request = false; // Logging requested
        boolean _Dec_Request = false; // Decoding requested
        boolean _StdDec_Request = false; // builtin decoding requested
        String _DecoderName ="";
        String _OutputDecodedFile = "";
        String _InputFileToBeDecoded = "";
        String _OutputLoggedFile = "";
        // Used as the decoding frequency unless -Hz gives another value.
        String _Frequency = "100";
        String _Duration = "";
        String _EthernetPort = "";
        String _Mode = "";
        String _IPAddress = "";
        String _SerialPort = "";
        String _BaudRate = "";
        String _DataBits = "";
        String _Parity = "";
        String _StopBits = "";
        // These patterns are applied with matches(), so the whole argument must fit. The Ethernet
        // port must be exactly four digits ("8080" passes, "80" fails), and the baud-rate code may
        // be 0 to 11 ("10" passes, "12" fails).
        Pattern p_ethernetport = Pattern.compile("\\d\\d\\d\\d");
        Pattern p_mode = Pattern.compile("[0-3]");        
        Pattern p_ipaddress = Pattern.compile(IPADDRESS_PATTERN);
        Pattern p_serialport = Pattern.compile("COM(\\d+)");
        Pattern p_baudrate = Pattern.compile("[0-9]|1[0-1]");
        Pattern p_databits = Pattern.compile("[0-1]");
        Pattern p_parity = Pattern.compile("[0-2]");
        Pattern p_stopbits = Pattern.compile("[0-3]");
        System.out.println("\n\nVelnoDex R" + _Rev);     
        System.out.println("Copyright \u00a9 2018 - IXBLUE, All rights reserved.\n");      
        // Runs before any argument is read, so a missing serial library stops start-up in every
        // mode, including manual use.
        CheckSerialDll();   
        if (args.length == 0) {// start Manually fulfilled the GUI for logging or decoding
                MyDecodFrame = new VelnoDexFrame(_Rev, _Date);
                MyDecodFrame.setVisible(true);
        } else {// At least one argument
            // Positional form: args[1] is the input file and args[2] the output file. Built-in
            // decoding stays off and the frequency stays at its default of 100.
            if (args.length == 3 && args[0].startsWith("-") != true)  {// start straight the decoding
                _DecoderName = args[0];
                _OutputDecodedFile = args[2];
                _InputFileToBeDecoded = args[1];
                MyDecodFrame = new VelnoDexFrame(_Rev, _Date,  _DecoderName, _InputFileToBeDecoded, _OutputDecodedFile, _StdDec_Request, _Frequency);
                MyDecodFrame.setVisible(false);
            } else {// start with user command line           
                // Each option reads its values from the following slots, but n still advances by
                // one, so the values are visited by the switch too. They normally fall to default,
                // but a value spelled like an option, such as a file named "-n", is also acted on
                // as that option.
                for (int n = 0; n < args.length; n++) { 
                    switch (args[n]) {
                        case "-d": // decoding command expected (<DecoderName.dll> <DecodedDataFile.dat>)
                            // "-d" needs two following arguments; with fewer, OpenUsageFile ends
                            // the program before the request flag is set.
                            if (n + 2 < args.length) {
                                _DecoderName = args[n+1];
                                _OutputDecodedFile = args[n+2];
                            } else {
                                OpenUsageFile();
                            }
                            _Dec_Request = true;
                            break;
                        case "-l": // logging command expected (<DecoderName.dll> <Duration(s)> <RawDataFile.dat> )
                            if (n + 3 < args.length) {
                                _DecoderName = args[n + 1];
                                _Duration = args[n + 2];
                                _OutputLoggedFile = args[n + 3];
                            } else {
                                OpenUsageFile();
                            }
                            _Log_Request = true;
                            break;
                        case "-n": // decoding with builtin decoder
                            _StdDec_Request = true;
                            break;
                        case "-e": // ethernet connection (<EthernetPort> <Mode> <IP-Address>)
                            // All three link values are checked together; if any one is missing or
                            // fails its pattern, the usage path is taken for the whole option.
                            if ((n + 3 < args.length) && (Validate(args[n + 1], p_ethernetport)) && (Validate(args[n + 2], p_mode)) && (Validate(args[n + 3], p_ipaddress))) {
                                _EthernetPort = args[n + 1];
                                _Mode = args[n + 2];
                                _IPAddress = args[n + 3];
                            } else {
                                OpenUsageFile();
                            }
                            break;
                        case "-s": // serial port connection (<SerialPort> <BaudRate>  <DataBits> <Parity>  <StopBits> )
                            if ((n + 5 < args.length) && (Validate(args[n + 1], p_serialport)) && (Validate(args[n + 2], p_baudrate)) && (Validate(args[n + 3], p_databits)) && (Validate(args[n + 4], p_parity)) && (Validate(args[n + 5], p_stopbits))) {                       
                                _SerialPort = args[n + 1];
                                _BaudRate = args[n + 2];
                                _DataBits = args[n + 3];
                                _Parity = args[n + 4];
                                _StopBits = args[n + 5];
                            } else {
                                OpenUsageFile();
                            }
                            break;
                        case "-Hz": // decoding frequency
                            if (n + 1 < args.length) {
                                _Frequency = args[n+1];
                            } else {
                                OpenUsageFile();
                            }
                            break;
                        case "-f": // Input file to be Decoded
                            if (n + 1 < args.length) {
                                _InputFileToBeDecoded = args[n+1];
                            } else {
                                OpenUsageFile();
                            }
                            break;
                        default :
                            break;                    
                    }                                          
                 }
                // By this point every option has been read, so order on the command line does not
                // matter for the checks below.
                if ( !(_Log_Request) && !(_Dec_Request) ) {
                    OpenUsageFile(); // neither logging nor decoding requested
                }
                if (_Log_Request) {            
                    if (_Dec_Request || _StdDec_Request || !_InputFileToBeDecoded.isEmpty() || (_EthernetPort.isEmpty() && _SerialPort.isEmpty()) || (!_EthernetPort.isEmpty() && !_SerialPort.isEmpty())) {
                        OpenUsageFile();
                    }
                    // The link type chooses the constructor: the Ethernet variant takes port, mode
                    // and address, and the serial variant takes the four line settings.
                    if (!_EthernetPort.isEmpty()) {               
                        MyDecodFrame = new VelnoDexFrame(_Rev, _Date, _DecoderName, _Duration, _OutputLoggedFile, _EthernetPort, _Mode, _IPAddress);                   
                    }
                    if (!_SerialPort.isEmpty()) {               
                        MyDecodFrame = new VelnoDexFrame(_Rev, _Date, _DecoderName, _Duration, _OutputLoggedFile, _SerialPort, _BaudRate, _DataBits, _Parity, _StopBits);                   
                    }
                }
                if (_Dec_Request) {
                    // Decoding needs an input file given by -f and no logging or link options; -n
                    // and -Hz may be combined with it.
                    if (_Log_Request || _InputFileToBeDecoded.isEmpty() || !_EthernetPort.isEmpty() || !_SerialPort.isEmpty()) {
                        OpenUsageFile();
                    }
                    MyDecodFrame = new VelnoDexFrame(_Rev, _Date, _DecoderName, _InputFileToBeDecoded, _OutputDecodedFile, _StdDec_Request, _Frequency);               
                }
            }         
        }    
    }
    
    /**
     * Sets the system look and feel, adds the bundled native-library folder for the JVM's bit
     * width to the library path, then lists the existing path entries whose text contains "Java"
     * or "lib". If at least one such entry exists and none holds rxtxSerial.dll, a warning dialog
     * is shown and the program exits with status 0. When no entry survives the filter, the check
     * is skipped and start-up goes on.
     */
    private static void CheckSerialDll() throws IOException {
        int libpath_nb =0;
        boolean RxTxSerial_found = false;
        
        try {
            // Failure to set the look and feel is ignored, so the default one stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
        
        String OSArch = System.getProperty("os.arch");
        String SunDataModel = System.getProperty("sun.arch.data.model");
        // The folder depends on the JVM data model: for example, "64" gives user.dir + "\lib\64";
        // any value without "64" gives "\lib\32".
        AddDirToJavaLibPath(System.getProperty("user.dir") + "\\lib" + ((SunDataModel.contains("64"))?"\\64":"\\32"));
        // Entries are split on ';', the Windows path separator. The folder added just above
        // contains "lib", so it is kept whenever it exists on disk.
        String[] Config = System.getProperty("java.library.path").toString().split(";");
        // Room for up to 100 kept entries; libpath_nb counts how many are filled.
        String[] ConfigValid = new String[100];
        for (String t : Config) {
            if (t.contains("Java")| t.contains("lib")) {
                File f = new File(t);
                if (f.exists()) {
                    ConfigValid[libpath_nb++] = t;            
                }
            }
        }
        
        System.out.println("System Properties:");        
        System.out.println("os.arch: " + OSArch);
        System.out.println("sun.arch.data.model: " + SunDataModel);
        System.out.println("java.library.path:");
        for (int i = 0; i != (libpath_nb); i++) {
            System.out.println(ConfigValid[i]);
        }
        System.out.println("\n");
        
        if (libpath_nb != 0) {
            for (int i = 0; i != (libpath_nb); i++) {
                // Every kept entry is tried; a single hit anywhere is enough.
                File f = new File(ConfigValid[i] + "\\rxtxSerial.dll");
                if (f.exists()) {
                    RxTxSerial_found = true;           
                } 
            }
            if (!RxTxSerial_found) {
                String Message = "\nUnable to detect \"rxtxSerial.dll\" file used to control Serial ports.\n "
                        + "\nLibrary shall be located in:\n" 
                        + System.getProperty("user.dir") + "\\lib" + ((SunDataModel.contains("64"))?"\\64":"\\32")
                        + "\n\nFor information:\n"
                        + " - OS architecture is " + ((OSArch.contains("64"))?"64":"32") + "-bit\n"
                        + " - Java platform is " + ((SunDataModel.contains("64"))?"64":"32") + "-bit\n\n";
                JOptionPane.showMessageDialog(null, Message, "iXBlue VelnoDex", JOptionPane.WARNING_MESSAGE);
                System.exit(0);   
            }
        }        
    }
    
    /**
     * Appends the directory to the class loader's cached native search paths via reflection where
     * the JVM has that cache (up to Java 8), so later native library loads see it without
     * restarting, and to java.library.path; a directory already in the cache is left alone.
     */
    public static void AddDirToJavaLibPath(String s) throws IOException {
        try {
            /* We get field from ClassLoader */
            Field field = ClassLoader.class.getDeclaredField("usr_paths");
            field.setAccessible(true);
            // usr_paths is a static field, so it is read and later written with a null instance.
            String[]paths = (String[]) field.get(null);
            // A folder that is already cached returns at once, which also skips the property
            // update and the print below.
            for (int i = 0; i < paths.length; i++) {
                if (s.equals(paths[i])) {
                    return;
                }
            }
            
            // Add new s in java library path
            String[] tmp = new String[paths.length+1];
            // Arrays cannot grow, so the cache is replaced with a copy one slot longer that has
            // the new folder last.
            System.arraycopy(paths, 0, tmp, 0, paths.length);
            tmp[paths.length] = s;
            field.set(null, tmp);
        } catch (IllegalAccessException e) {
            // Turned into an IOException so the failure passes up through CheckSerialDll and out
            // of main.
            throw new IOException("Failed to get permissions to set library path");
        } catch (NoSuchFieldException e) {
            // Java 9 and later have no usr_paths cache: only the property gets the directory.
        }
        // Runs whether or not the cache was updated, so the folder is added to the property even
        // when usr_paths does not exist.
        System.setProperty("java.library.path", System.getProperty("java.library.path") + File.pathSeparator + s);
        System.out.println(s);
    }
    
    /**
     * Opens the usage PDF from the working directory with the desktop's default application, or
     * prints a notice if the file or desktop support is missing, then exits with status 1, so
     * later parsing never runs. If opening throws, the stack trace is printed and control returns
     * to the caller without exiting.
     */
    private static void OpenUsageFile() {
        try {
            File pdfUsageFile = new File("M-SP-POP-279-D VelnoDex commad line usage.pdf");
            if (pdfUsageFile.exists()) {
                if (Desktop.isDesktopSupported()) {
                    Desktop.getDesktop().open(pdfUsageFile);
                } else {
                    System.out.println("Awt Desktop is not supported!");
                }
            } else {
                System.out.println("\n\rContact iXBlue Support to get the VelnoDex command line USAGE file.\n\r");
            }
            System.exit(1);
        } catch (Exception ex) {
           ex.printStackTrace();
        }
    }
     
    /**
     * matches() requires the whole string to fit the pattern, not just a part of it: "COM3" fits
     * "COM(\d+)", but "COM3x" does not.
     */
    private static boolean Validate(final String str, Pattern p) {
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
