/*
 * Builds the VelnoDex Swing window, the table of protocol decoders and one LogInfo settings
 * object, then starts a FlowReadManager that reads flows and calls back into the window. In GUI
 * mode the controls mirror LogInfo: ShowInfo copies the stored settings into the controls, and
 * from then on each control change rewrites every setting through SetInfoFromControls. Connect
 * passes the selected decoder to Manager.Start, and the manager calls Stop_Manager once the flow
 * closes. The command-line constructors fill LogInfo directly and start the manager in
 * UNVISIBLE_MODE. Static flags and controls are how the manager, the decoders and the window share
 * state, so only one frame's controls can be live per JVM.
 */
package VelnoDex;

import Display.LoggerDisplay;

import Protocols.*;

import gnu.io.CommPortIdentifier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Main window: flow, protocol, log and display settings written into one LogInfo, the display of
 * the frames read, the status messages and lights, and the curves. The same frame, built but
 * hidden, runs the command-line decoding and logging modes.
 */
public class VelnoDexFrame extends JFrame {

    /**
     * GUI mode: the window shows the stored settings and waits for Connect.
     */
    public VelnoDexFrame(String _Rev, String _Date) {
        // No flow is opened here: the manager is started but stays idle until Connect calls
        // Manager.Start.
        InitFrame(_Rev, _Date);
    }

    /**
     * Command line: decodes InputFile into the decoded log OutputDecodedFile, then ends the
     * program through Stop_Manager.
     */
    public VelnoDexFrame(String _Rev, String _Date, String _DecoderName, String _InputFile, String _OutputDecodedFile, boolean _StdDec, String _Frequency) {
        InitFrame(_Rev, _Date);
        // Makes Stop_Manager end the JVM once the manager closes the flow, instead of resetting
        // the window.
        CommandLineMode = true;
        // This is the only place in this class that sets this static flag, so in the other modes
        // it keeps its previous value (false at class load).
        IsStdDecoding = _StdDec;
        // The settings are written straight into Info, not through the controls. The controls
        // still show the stored settings that ShowInfo loaded.
        Info.SetFlowType(LogInfo.FILE_FLOW);
        Info.SetInputFile(_InputFile);
        // Double.parseDouble throws NumberFormatException on a malformed value, so a bad frequency
        // argument stops construction before the manager is given a decoder.
        Info.SetFrequency(Double.parseDouble(_Frequency));
        // The two-argument form only sets the enable flag. Here the raw input log is switched off.
        Info.SetLogParam(LogInfo.INPUT_LOG_TYPE, false);
        // The arguments follow SetInfoFromControls' order: enable, segment type, segment value,
        // decimation type, frequency index, ratio index, file. The zeros pick index 0 of each list
        // ("None" segmentation, "None" decimation), so the decoded log is one unsegmented,
        // undecimated file.
        Info.SetLogParam(LogInfo.DECOD_LOG_TYPE, true, 0, 0, 0, 0, 0, _OutputDecodedFile);
        CommandLineStart(_DecoderName);
    }

    /**
     * Command line: logs the raw frames of an Ethernet flow (Mode = connection type 0 to 3) into
     * OutputLoggedFile for Duration seconds.
     */
    public VelnoDexFrame(String _Rev, String _Date, String _DecoderName, String _Duration, String _OutputLoggedFile, String _EthernetPort, String _Mode, String _IPAddress) {
        InitFrame(_Rev, _Date);
        CommandLineMode = true;
        Info.SetFlowType(LogInfo.ETHERNET_FLOW);
        // Mode is the index used by jComboBox_EthConnType: 0 TCP client, 1 TCP server, 2 UDP, 3
        // UDP multicast. Integer.parseInt throws on a non-numeric mode.
        Info.SetEthernetParam(Integer.parseInt(_Mode), _IPAddress, _EthernetPort);
        CommandLineLog(_DecoderName, _Duration, _OutputLoggedFile);
    }

    /**
     * Command line: logs the raw frames of a serial port into OutputLoggedFile for Duration
     * seconds; the four numbers are LogInfo indexes.
     */
    public VelnoDexFrame(String _Rev, String _Date, String _DecoderName, String _Duration, String _OutputLoggedFile, String _SerialPort, String _BaudRate, String _DataBits, String _Parity, String _StopBits) {
        InitFrame(_Rev, _Date);
        CommandLineMode = true;
        Info.SetFlowType(LogInfo.SERIAL_FLOW);
        // The four numbers are the indexes the GUI combos store. For example, baud rate 4 is the
        // fifth entry of jComboBox_Baudrate ("9600"), and parity 0 is "None".
        Info.SetSerialParam(_SerialPort, Integer.parseInt(_BaudRate), Integer.parseInt(_DataBits), Integer.parseInt(_Parity), Integer.parseInt(_StopBits));
        CommandLineLog(_DecoderName, _Duration, _OutputLoggedFile);
    }

    /**
     * Creates the LogInfo, the Encoder, the protocol table and the window, then starts the flow
     * manager thread.
     */
    private void InitFrame(String _Rev, String _Date) {
        // Info must exist before InitProtocols, because two decoders receive it at construction.
        Info = new LogInfo();
        Info.setRevision(_Rev);
        Info.setRevisionDate(_Date);
        // One Encoder is created and handed to every decoder and to each Manager.Start call.
        Encod = new Encoder();
        // The protocol table must be filled before InitComponents, which builds the protocol combo
        // from it.
        InitProtocols();
        InitComponents();
        // ShowInfo needs the controls from InitComponents, and it attaches the settings listeners
        // only after loading the values.
        ShowInfo();
        // The display and the lights wrap the text area and the light panel created by
        // InitComponents, so they cannot be built earlier.
        Display = new LoggerDisplay(jTextArea_Display, DISPLAY_MAX_SIZE);
        Light = new LightPanel(jPanel_Light);
        // pack sizes the frame from the preferred sizes set in InitComponents, such as the 700x300
        // chart panel.
        pack();
        setLocationRelativeTo(null);
        // The manager gets the same Info the controls write into, and this frame for the
        // Stop_Manager callback.
        Manager = new FlowReadManager(Info, this);
        Manager.start();
    }

    /**
     * Raw log of a live flow for a duration, then stop.
     */
    private void CommandLineLog(String _DecoderName, String _Duration, String _OutputLoggedFile) {
        // Only the raw frames are logged, with no segmentation or decimation (all indexes 0).
        Info.SetLogParam(LogInfo.INPUT_LOG_TYPE, true, 0, 0, 0, 0, 0, _OutputLoggedFile);
        Info.SetLogParam(LogInfo.DECOD_LOG_TYPE, false);
        // javax.swing.Timer fires on the Swing event thread after Duration seconds times 1000 ms;
        // for example, "60" gives 60000 ms. The product is an int, so durations up to 2147483 s
        // fit.
        Timer DurationTimer = new Timer(Integer.parseInt(_Duration) * 1000, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Manager.Stop();
            }
        });
        // Without this the timer would keep calling Manager.Stop every Duration seconds.
        DurationTimer.setRepeats(false);
        // The timer is started after the manager so the duration counts from the start of the
        // flow, not from the parsing of the arguments.
        CommandLineStart(_DecoderName);
        DurationTimer.start();
    }

    /**
     * Selects the protocol by name (unknown names give entry 0) and the Interpreted view (the
     * decoded log is the interpreted output), switches the logs on and starts the manager without
     * display.
     */
    private void CommandLineStart(String _DecoderName) {
        // Proto_Id is the insertion position in ProtocolsList, the same value the protocol combo
        // uses as its index.
        int Proto_Id = ProtocolsList.GetDecoderIdByName(_DecoderName);
        Info.SetProtocol(Proto_Id, ProtocolsList.GetProtocolNameById(Proto_Id));
        // Index 1 is "Interpreted". The view combo has no SettingsListener, so this selection does
        // not copy the controls back over the Info values the constructor just set.
        jComboBox_SelectView.setSelectedIndex(1);
        // Marks the flow as running, as the Connect handler does. Stop_Manager clears it again.
        IsConnected = true;
        // Logging is enabled before Start, the same order the Connect handler uses when Log is
        // already selected.
        Manager.SetLogEnable(true);
        Manager.Start(ProtocolsList.GetDecoderById(Proto_Id), Encod, FlowReadManager.UNVISIBLE_MODE);
    }

    /**
     * Entry 0 is "None"; every decoder is listed under its class name without "_Decoder", and the
     * decoders that test Info.GetProtocolName() also under each name they test.
     */
    private void InitProtocols() {
        // These four decoders are each registered under several names. Those entries share one
        // object, and so any state the object keeps between frames.
        Decoder InsStdNmeaDecoder = new INS_STD_NMEA_Decoder(Encod);
        Decoder SocAutosubDecoder = new SOC_AUTOSUB_Decoder(Encod);
        Decoder PrdidDecoder = new PRDID_Decoder(Encod);
        Decoder ImuIncsysDecoder = new IMU_INCSYS_Decoder(Encod);
        // The table is sized by PROTOCOLS_NB, which equals the 122 Add_Protocol calls below. Entry
        // ids follow insertion order, so inserting a line in the middle shifts the id of every
        // later entry, and a stored protocol id would then select a different decoder in ShowInfo.
        ProtocolsList = new Protocols_List(PROTOCOLS_NB);
        // Entry 0 is also what GetDecoderIdByName returns for an unknown name on the command line.
        ProtocolsList.Add_Protocol("None", new PROTOCOL_NONE_Decoder(Encod));
        ProtocolsList.Add_Protocol("ADVANS_NAV_IMU", new ADVANS_NAV_IMU_Decoder(Encod));
        ProtocolsList.Add_Protocol("AIPOV", new AIPOV_Decoder(Encod));
        ProtocolsList.Add_Protocol("ANSCHUTZ_STD20", new ANSCHUTZ_STD20_Decoder(Encod));
        ProtocolsList.Add_Protocol("ATLAS_F20", new ATLAS_F20_decoder(Encod));
        ProtocolsList.Add_Protocol("AUVG3000", new AUVG3000_Decoder(Encod));
        ProtocolsList.Add_Protocol("BHO_GRAVI", new BHO_GRAVI_Decoder(Encod));
        ProtocolsList.Add_Protocol("BUC", new BUC_Decoder(Encod));
        ProtocolsList.Add_Protocol("CONTROL", new CONTROL_Decoder(Encod));
        ProtocolsList.Add_Protocol("CONTROL_NO_G", new CONTROL_NO_G_Decoder(Encod));
        ProtocolsList.Add_Protocol("DCN_FAA", new DCN_FAA_Decoder(Encod));
        ProtocolsList.Add_Protocol("DCN_NAV1_Fxx", new DCN_NAV1_Fxx_Decoder(Encod));
        ProtocolsList.Add_Protocol("DCN_STD_LOCH", new DCN_STD_LOCH_Decoder(Encod));
        ProtocolsList.Add_Protocol("DCN_STD_NAV1", new DCN_STD_NAV1_Decoder(Encod));
        ProtocolsList.Add_Protocol("DCN_STD_NAV10", new DCN_STD_NAV10_Decoder(Encod));
        ProtocolsList.Add_Protocol("DOLOG_HRP", new DOLOG_HRP_Decoder(Encod));
        ProtocolsList.Add_Protocol("DORADO_2", SocAutosubDecoder);
        ProtocolsList.Add_Protocol("EMT_SDV_CGS", new EMT_SDV_CGS_Decoder(Encod));
        ProtocolsList.Add_Protocol("FOG_HAUTE_VITESSE", new FOG_HAUTE_VITESSE(Encod));
        ProtocolsList.Add_Protocol("GAPS_BIN", new GAPS_BIN_Decoder(Encod));
        ProtocolsList.Add_Protocol("GENERIC_ASCII", new GENERIC_ASCII_Decoder(Encod));
        ProtocolsList.Add_Protocol("GYROCOMPASS", InsStdNmeaDecoder);
        ProtocolsList.Add_Protocol("HALLIBURTON_SAS", new HALLIBURTON_SAS_Decoder(Encod));
        ProtocolsList.Add_Protocol("HDMS", new HDMS_Decoder(Encod));
        ProtocolsList.Add_Protocol("HEAVE_POSTPRO", new HEAVE_POSTPRO_Decoder(Encod));
        ProtocolsList.Add_Protocol("HEHDT", new HEHDT_Decoder(Encod));
        ProtocolsList.Add_Protocol("HEHDT_FIXED", new HEHDT_FIXED_Decoder(Encod));
        ProtocolsList.Add_Protocol("HEHDT_HEROT", new HEHDT_HEROT_Decoder(Encod));
        ProtocolsList.Add_Protocol("HYDROGRAPHY", new HYDROGRAPHY_Decoder(Encod));
        ProtocolsList.Add_Protocol("IFREMER_VICTOR", new IFREMER_VICTOR_Decoder(Encod));
        ProtocolsList.Add_Protocol("IMU_BINARY", new IMU_BINARY_Decoder(Encod));
        ProtocolsList.Add_Protocol("IMU_BIN_EXT", new IMU_BIN_EXT_Decoder(Encod));
        ProtocolsList.Add_Protocol("IMU_INCSYS", ImuIncsysDecoder);
        ProtocolsList.Add_Protocol("IMU_INCSYS_OUTPUT2", ImuIncsysDecoder);
        ProtocolsList.Add_Protocol("IMU_RAW_DATA", new IMU_RAW_DATA_Decoder(Encod));
        ProtocolsList.Add_Protocol("IMU_RD", new IMU_RD_Decoder(Encod));
        ProtocolsList.Add_Protocol("IMU_SYS_FLOAT", new IMU_SYS_FLOAT_Decoder(Encod));
        ProtocolsList.Add_Protocol("IMU_SYS_INTEGER", new IMU_SYS_INTEGER_Decoder(Encod));
        ProtocolsList.Add_Protocol("INDYN", new INDYN_Decoder(Encod));
        ProtocolsList.Add_Protocol("INSITU", new INSITU_Decoder(Encod));
        ProtocolsList.Add_Protocol("INS_STD_NMEA", InsStdNmeaDecoder);
        ProtocolsList.Add_Protocol("IXBLUE_STD_BIN", new IXBLUE_STD_BIN_Decoder(Encod));
        ProtocolsList.Add_Protocol("IXBLUE_STD_BIN_HP", new IXBLUE_STD_BIN_HP_Decoder(Encod));
        ProtocolsList.Add_Protocol("IXSEA_TAH", new IXSEA_TAH_Decoder(Encod));
        ProtocolsList.Add_Protocol("KINETIC_SCIENTIFIC", new KINETIC_SCIENTIFIC_Decoder(Encod));
        ProtocolsList.Add_Protocol("KM_BINARY", new KM_BINARY_Decoder(Encod));
        ProtocolsList.Add_Protocol("LANDINS_STANDARD", InsStdNmeaDecoder);
        ProtocolsList.Add_Protocol("LM_NAV", new LM_NAV_Decoder(Encod));
        ProtocolsList.Add_Protocol("LODESTAR_Msg02", new LODESTAR_Msg02_Decoder(Encod));
        ProtocolsList.Add_Protocol("LODESTAR_Msg03", new LODESTAR_Msg03_Decoder(Encod));
        ProtocolsList.Add_Protocol("LODESTAR_Msg04", new LODESTAR_Msg04_Decoder(Encod));
        ProtocolsList.Add_Protocol("LONG_BINARY_NAV", new LONG_BINARY_NAV_Decoder(Encod));
        ProtocolsList.Add_Protocol("LONG_BIN_NAV_HR", new LONG_BIN_NAV_HR_Decoder(Encod));
        ProtocolsList.Add_Protocol("LONG_BIN_NAV_HR_2", new LONG_BIN_NAV_HR_2_Decoder(Encod));
        ProtocolsList.Add_Protocol("LONG_BIN_NAV_SM", new LONG_BIN_NAV_SM_Decoder(Encod));
        ProtocolsList.Add_Protocol("LRS100_32_IC", new LRS100_32_IC_Decoder(Encod));
        ProtocolsList.Add_Protocol("LRS100_32_IIC", new LRS100_32_IIC_Decoder(Encod));
        ProtocolsList.Add_Protocol("LRS100_35_IC", new LRS100_35_IC_Decoder(Encod));
        ProtocolsList.Add_Protocol("LRS100_35_IIC", new LRS100_35_IIC_Decoder(Encod));
        ProtocolsList.Add_Protocol("LRS10_78_IC", new LRS10_78_IC_Decoder(Encod));
        ProtocolsList.Add_Protocol("LRS10_78_IIC", new LRS10_78_IIC_Decoder(Encod));
        ProtocolsList.Add_Protocol("MDL2", new MDL2_Decoder(Encod));
        ProtocolsList.Add_Protocol("MDL_TRIM_CUBE", new MDL_TRIM_CUBE_Decoder(Encod));
        ProtocolsList.Add_Protocol("MINIFOG_OTG_MSG8", new MINIFOG_OTG_MSG8_Decoder(Encod));
        ProtocolsList.Add_Protocol("NAVIGATION", InsStdNmeaDecoder);
        ProtocolsList.Add_Protocol("NAVIGATION_HDLC", new NAVIGATION_HDLC_Decoder(Encod));
        ProtocolsList.Add_Protocol("NAVIGATION_LONG", new NAVIGATION_LONG_Decoder(Encod));
        ProtocolsList.Add_Protocol("NAV_BINARY", new NAV_BINARY_Decoder(Encod));
        ProtocolsList.Add_Protocol("NAV_BINARY_1", new NAV_BINARY_1_Decoder(Encod));
        ProtocolsList.Add_Protocol("NAV_BINARY_HR", new NAV_BINARY_HR_Decoder(Encod));
        ProtocolsList.Add_Protocol("OCTANS_STANDARD", new OCTANS_STANDARD_Decoder(Encod));
        ProtocolsList.Add_Protocol("PEGASE_CMS", new PEGASE_CMS_Decoder(Encod));
        ProtocolsList.Add_Protocol("PEGASE_NAV", new PEGASE_NAV_Decoder(Encod));
        ProtocolsList.Add_Protocol("PHINS_STANDARD", InsStdNmeaDecoder);
        ProtocolsList.Add_Protocol("PHINS_STD_LIGHT", new PHINS_STD_LIGHT_Decoder(Encod));
        ProtocolsList.Add_Protocol("PH_STD_BIAIS_EXTRACT", new PH_STD_BIAIS_EXTRACT_Decoder(Encod));
        ProtocolsList.Add_Protocol("POLAR_NAV", new POLAR_NAV_Decoder(Encod));
        ProtocolsList.Add_Protocol("POSTPROCESSING", new POSTPROCESSING_Decoder(Encod));
        ProtocolsList.Add_Protocol("POSTPRODEC_G_EXTRACT", new POSTPRODEC_G_EXTRACT_Decoder(Encod));
        ProtocolsList.Add_Protocol("POS_MV_GROUP111", new POS_MV_GROUP111_Decoder(Encod));
        ProtocolsList.Add_Protocol("PP", new PP_Decoder(Encod));
        ProtocolsList.Add_Protocol("PRDID", PrdidDecoder);
        ProtocolsList.Add_Protocol("PRDID_TSS", PrdidDecoder);
        ProtocolsList.Add_Protocol("PTNL_GGK", new PTNL_GGK_Decoder(Encod));
        ProtocolsList.Add_Protocol("RDI_PD4", new RDI_PD4_Decoder(Encod));
        ProtocolsList.Add_Protocol("RSTA_RCS", new RSTA_RCS_Decoder(Encod));
        ProtocolsList.Add_Protocol("RTCM_SIX", new RTCM_SIX_Decoder(Encod));
        ProtocolsList.Add_Protocol("S40_NAV10", new S40_NAV10_Decoder(Encod));
        ProtocolsList.Add_Protocol("S40_NAV100", new S40_NAV100_Decoder(Encod));
        ProtocolsList.Add_Protocol("SAS2", new SAS2_Decoder(Encod));
        ProtocolsList.Add_Protocol("SEANAV_ID1", new SEANAV_ID1_Decoder(Encod));
        ProtocolsList.Add_Protocol("SEAPATH", new SEAPATH_Decoder(Encod));
        ProtocolsList.Add_Protocol("SEATEX_DHEAVE", new SEATEX_DHEAVE_Decoder(Encod));
        ProtocolsList.Add_Protocol("SENSOR_RD", new SENSOR_RD_Decoder(Encod));
        ProtocolsList.Add_Protocol("SIGRS1", new SIGRS1_Decoder(Encod));
        ProtocolsList.Add_Protocol("SIGRS4", new SIGRS4_Decoder(Encod));
        ProtocolsList.Add_Protocol("SIMRAD_EM", new SIMRAD_EM_Decoder(Encod));
        ProtocolsList.Add_Protocol("SIMRAD_EM_HEAVE2", new SIMRAD_EM_HEAVE2_Decoder(Encod));
        ProtocolsList.Add_Protocol("SIMRAD_EM_TSS", new SIMRAD_EM_TSS_Decoder(Encod));
        ProtocolsList.Add_Protocol("SOC_AUTOSUB", SocAutosubDecoder);
        ProtocolsList.Add_Protocol("SPERRY_ATT", new SPERRY_ATT_Decoder(Encod));
        ProtocolsList.Add_Protocol("SPERRY_ATT_STAN", new SPERRY_ATT_STAN_Decoder(Encod));
        ProtocolsList.Add_Protocol("SPERRY_STD_BIN", new SPERRY_STD_BIN_Decoder(Encod));
        ProtocolsList.Add_Protocol("STANDARD_2", new STANDARD_2_Decoder(Encod));
        ProtocolsList.Add_Protocol("STOLT_OFFSHORE", new STOLT_OFFSHORE_Decoder(Encod));
        ProtocolsList.Add_Protocol("TAH_BIN", new TAH_BIN_Decoder(Encod));
        ProtocolsList.Add_Protocol("TAH_BIN_SMT", new TAH_BIN_SMT_Decoder(Encod));
        ProtocolsList.Add_Protocol("TECHSAS", new TECHSAS_Decoder(Encod));
        ProtocolsList.Add_Protocol("TMS_CCV_IMBAT", new TMS_CCV_IMBAT_Decoder(Encod));
        ProtocolsList.Add_Protocol("TRS_AHRS", new TRS_AHRS_Decoder(Encod));
        ProtocolsList.Add_Protocol("TSS1_DMS", new TSS1_DMS_Decoder(Encod));
        ProtocolsList.Add_Protocol("TSS335B", new TSS335B_Decoder(Encod));
        ProtocolsList.Add_Protocol("TUS", new TUS_Decoder(Encod));
        ProtocolsList.Add_Protocol("XC_ACC_IMU50", new XC_ACC_IMU50_Decoder(Encod));
        ProtocolsList.Add_Protocol("XC_ACC_INC_SRC", new XC_ACC_INC_SRC_Decoder(Encod));
        ProtocolsList.Add_Protocol("XC_FOG_IMU50", new XC_FOG_IMU50_Decoder(Encod));
        ProtocolsList.Add_Protocol("XC_FOG_INC_SRC", new XC_FOG_INC_SRC_Decoder(Encod));
        ProtocolsList.Add_Protocol("XC_FOG_RAW_DATA", new XC_FOG_RAW_DATA_Decoder(Encod));
        // These two decoders also receive Info, so they read the same settings the window and the
        // command line write.
        ProtocolsList.Add_Protocol("XC_IMU_AVG_POSTPRO", new XC_IMU_AVG_POSTPRO_Decoder(Encod, Info));
        ProtocolsList.Add_Protocol("XC_IMU_POSTPRO", new XC_IMU_POSTPRO_Decoder(Encod, Info));
        ProtocolsList.Add_Protocol("XC_POSTPROINCSYS", new XC_POSTPROINCSYS_Decoder(Encod));
        ProtocolsList.Add_Protocol("XC_PPINCSYS2", new XC_PPINCSYS2_Decoder(Encod));
    }

    /**
     * Builds the window: settings tabs on the left, the display and the curves in the middle,
     * the Connect and Log toggles on top and the status lights and messages at the bottom.
     */
    private void InitComponents() {
        // The title reads the revision set by InitFrame just before InitProtocols.
        setTitle("VelnoDex R" + Info.getRevision() + " - " + Info.getRevisionDate());
        // Closing the window ends the JVM even while a flow is being read or logged.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // Connect, Log, protocol and view
        jToggleButton_Connect = new JToggleButton("Connect");
        jToggleButton_Connect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The handler checks the toggle's new state to choose between connecting and
                // disconnecting.
                jToggleButton_ConnectActionPerformed();
            }
        });
        jToggleButton_Log = new JToggleButton("Log");
        jToggleButton_Log.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // While not connected the toggle only records the choice; the Connect handler
                // reads it and enables logging when the flow starts.
                if (IsConnected) Manager.SetLogEnable(jToggleButton_Log.isSelected());
            }
        });
        jComboBox_Protocol = new JComboBox();
        // Items are added until the first unavailable id, so combo index i is protocol id i.
        // ShowInfo and SetInfoFromControls rely on this to convert directly between the two.
        for (int i = 0; ProtocolsList.IsAvailable(i); i++) {
            jComboBox_Protocol.addItem(ProtocolsList.GetProtocolNameById(i));
        }
        // Index 0 shows frames and index 1 interpreted values. CommandLineStart selects 1 by
        // index, so the order matters.
        jComboBox_SelectView = new JComboBox(new String[] {"Frame", "Interpreted"});
        JPanel jPanel_Top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel_Top.add(jToggleButton_Connect);
        jPanel_Top.add(jToggleButton_Log);
        jPanel_Top.add(new JLabel("Protocol"));
        jPanel_Top.add(jComboBox_Protocol);
        jPanel_Top.add(new JLabel("View"));
        jPanel_Top.add(jComboBox_SelectView);

        // Flow
        jComboBox_FlowType = new JComboBox(new String[] {"None", "File", "Ethernet", "Serial"});
        jTextField_InputFile = new JTextField(20);
        JButton jButton_InputFile = new JButton("Browse");
        jButton_InputFile.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BrowseFile(jTextField_InputFile, JFileChooser.FILES_ONLY);
            }
        });
        // The index is stored as the Ethernet connection type, the same 0 to 3 a command-line Mode
        // gives.
        jComboBox_EthConnType = new JComboBox(new String[] {"TCP client", "TCP server", "UDP", "UDP multicast"});
        jTextField_IPAddress = new JTextField(12);
        jTextField_IPPort = new JTextField(6);
        jComboBox_SerialPort = new JComboBox();
        // Editable so that a port not found by the enumeration below can still be typed in.
        jComboBox_SerialPort.setEditable(true);
        // RXTX lists every port it detects, and only PORT_SERIAL ones are offered; parallel and
        // other port types are skipped.
        Enumeration Ports = CommPortIdentifier.getPortIdentifiers();
        while (Ports.hasMoreElements()) {
            CommPortIdentifier Port = (CommPortIdentifier) Ports.nextElement();
            if (Port.getPortType() == CommPortIdentifier.PORT_SERIAL) jComboBox_SerialPort.addItem(Port.getName());
        }
        // The index, not the text, is stored. For example, selecting "115200" stores 8.
        jComboBox_Baudrate = new JComboBox(new String[] {"600", "1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200", "230400", "460800", "921600"});
        jComboBox_DataBits = new JComboBox(new String[] {"7", "8"});
        jComboBox_Parity = new JComboBox(new String[] {"None", "Even", "Odd"});
        jComboBox_StopBits = new JComboBox(new String[] {"None", "0.5", "1", "2"});
        JPanel jPanel_Flow = new JPanel(new GridBagLayout());
        AddRow(jPanel_Flow, "Flow type", jComboBox_FlowType);
        AddRow(jPanel_Flow, "Input file", jTextField_InputFile, jButton_InputFile);
        AddRow(jPanel_Flow, "Ethernet", jComboBox_EthConnType);
        AddRow(jPanel_Flow, "IP address", jTextField_IPAddress);
        AddRow(jPanel_Flow, "Port", jTextField_IPPort);
        AddRow(jPanel_Flow, "Serial port", jComboBox_SerialPort);
        AddRow(jPanel_Flow, "Baud rate", jComboBox_Baudrate);
        AddRow(jPanel_Flow, "Data bits", jComboBox_DataBits);
        AddRow(jPanel_Flow, "Parity", jComboBox_Parity);
        AddRow(jPanel_Flow, "Stop bits", jComboBox_StopBits);

        // Logs: row 0 input (raw) log, row 1 decoded log
        JPanel jPanel_Logs = new JPanel(new GridBagLayout());
        // LogType 0 and 1 index all seven per-log arrays, and the label compares against
        // LogInfo.INPUT_LOG_TYPE to name each block.
        for (int LogType = 0; LogType < 2; LogType++) {
            // A fresh final field per pass lets each Browse listener fill its own log's file
            // field, not the last one built.
            final JTextField LogFile = new JTextField(20);
            JButton jButton_LogFile = new JButton("Browse");
            jButton_LogFile.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    BrowseFile(LogFile, JFileChooser.FILES_ONLY);
                }
            });
            jCheckBox_LogEnable[LogType] = new JCheckBox((LogType == LogInfo.INPUT_LOG_TYPE) ? "Input log" : "Decoded log");
            jTextField_LogFile[LogType] = LogFile;
            jComboBox_SegType[LogType] = new JComboBox(new String[] {"None", "Time (s)", "Size (MB)"});
            // The segment value ranges over 0 to 1000000 in steps of 1. The segment type combo
            // decides whether it means seconds or megabytes.
            jSpinner_SegValue[LogType] = new JSpinner(new SpinnerNumberModel(0, 0, 1000000, 1));
            jComboBox_DecimType[LogType] = new JComboBox(new String[] {"None", "Frequency", "Ratio"});
            jComboBox_DecimFreq[LogType] = new JComboBox(new String[] {"1 Hz", "2 Hz", "5 Hz", "10 Hz", "20 Hz", "50 Hz", "100 Hz"});
            jComboBox_DecimRatio[LogType] = new JComboBox(new String[] {"1/2", "1/3", "1/5", "1/10", "1/20", "1/50", "1/100", "1/127"});
            // Each log adds four rows, so the Logs tab holds eight rows in input-then-decoded
            // order.
            AddRow(jPanel_Logs, "", jCheckBox_LogEnable[LogType]);
            AddRow(jPanel_Logs, "File", LogFile, jButton_LogFile);
            AddRow(jPanel_Logs, "Segmentation", jComboBox_SegType[LogType], jSpinner_SegValue[LogType]);
            AddRow(jPanel_Logs, "Decimation", jComboBox_DecimType[LogType], jComboBox_DecimFreq[LogType], jComboBox_DecimRatio[LogType]);
        }

        // Settings
        jTextField_Separator = new JTextField(3);
        JPanel jPanel_Settings = new JPanel(new GridBagLayout());
        AddRow(jPanel_Settings, "Separator", jTextField_Separator);
        String[] DataTypeNames = {"Default", "HRP", "HRP rate", "Position", "Speeds", "Acceleration", "Rotation"};
        // DataTypeNames has seven labels, so DATA_TYPE_MAX must not exceed 7, or the label lookup
        // throws ArrayIndexOutOfBoundsException.
        for (int DataType = 0; DataType < LogInfo.DATA_TYPE_MAX; DataType++) {
            jSpinner_Precision[DataType] = new JSpinner(new SpinnerNumberModel(0, 0, 15, 1));
            AddRow(jPanel_Settings, "Precision " + DataTypeNames[DataType], jSpinner_Precision[DataType]);
        }
        // The decoding frequency spinner holds whole hertz from 1 up.
        jSpinner_Frequency = new JSpinner(new SpinnerNumberModel(1, 1, 1000000, 1));
        AddRow(jPanel_Settings, "Decoding frequency (Hz)", jSpinner_Frequency);
        jTextField_WorkDirectory = new JTextField(20);
        JButton jButton_WorkDirectory = new JButton("Browse");
        jButton_WorkDirectory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BrowseFile(jTextField_WorkDirectory, JFileChooser.DIRECTORIES_ONLY);
            }
        });
        AddRow(jPanel_Settings, "Work directory", jTextField_WorkDirectory, jButton_WorkDirectory);

        jTabbedPane_Settings = new JTabbedPane();
        String[] TabNames = {"Flow", "Logs", "Settings"};
        JPanel[] Tabs = {jPanel_Flow, jPanel_Logs, jPanel_Settings};
        // Putting each grid at NORTH of a BorderLayout keeps it at its preferred height at the top
        // of the tab instead of stretching it over the whole tab.
        for (int Tab = 0; Tab < Tabs.length; Tab++) {
            JPanel jPanel_Tab = new JPanel(new BorderLayout());
            jPanel_Tab.add(Tabs[Tab], BorderLayout.NORTH);
            jTabbedPane_Settings.addTab(TabNames[Tab], jPanel_Tab);
        }

        // Display
        jTextArea_Display = new JTextArea(20, 80);
        // Read-only; the LoggerDisplay built in InitFrame writes the received frames into this
        // area.
        jTextArea_Display.setEditable(false);

        // Curves
        jLabel_Name_Protocole = new JLabel("Protocol : ");
        jComboBox_Curve_Param = new JComboBox();
        jComboBox_Curve_Param_abscisse = new JComboBox();
        jComboBox_Y_units = new JComboBox();
        jComboBox_X_units = new JComboBox();
        // Both axes are offered the same unit short names, in Units_List index order.
        Units_List Units = new Units_List();
        for (int i = 0; i < Units.size(); i++) {
            jComboBox_Y_units.addItem(Units.getShortNameByIndex(i));
            jComboBox_X_units.addItem(Units.getShortNameByIndex(i));
        }
        jComboBoxBoardType = new JComboBox(new String[] {"0", "1", "2", "3", "4", "5", "6", "7"});
        jTextField_substract_value = new JTextField("0", 6);
        jToggleButton_Start = new JToggleButton("Start");
        jToggleButton_Start.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The toggle only sets the static trace_start flag; nothing in this class reads
                // it.
                trace_start = jToggleButton_Start.isSelected();
            }
        });
        jButton_Curves_Reinit = new JButton("Reinit");
        jButton_Curves_Reinit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // No chart exists until the first ready frame, so the null check lets Reinit be
                // pressed early. The static point counter restarts at 1 either way.
                if (FlowReadManager.Current_Chart != null) FlowReadManager.Current_Chart.initallvalues();
                FlowReadManager.point = 1;
            }
        });
        jCheckBox_Automatic_Scale = new JCheckBox("Automatic scale");
        jCheckBox_Automatic_Scale.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Ticking applies automatic range once to the current chart. Unticking does
                // nothing here, and the chart keeps whatever range it has.
                if (jCheckBox_Automatic_Scale.isSelected() && (FlowReadManager.Current_Chart != null)) {
                    FlowReadManager.Current_Chart.setYaxisAutoRange();
                    FlowReadManager.Current_Chart.setXaxisAutoRange();
                }
            }
        });
        jCheckBox_glissant = new JCheckBox("Sliding window");
        // The spinner starts at the static fenetre value (100) and allows 10 to 86400 in steps of
        // 10. Each change copies the value back into fenetre.
        final JSpinner jSpinner_fenetre = new JSpinner(new SpinnerNumberModel(fenetre, 10, 86400, 10));
        jSpinner_fenetre.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                fenetre = (Integer) jSpinner_fenetre.getValue();
            }
        });
        // Enabled by the flow manager on the first ready frame
        jToggleButton_Start.setEnabled(false);
        jComboBox_Curve_Param.setEnabled(false);
        jComboBox_Curve_Param_abscisse.setEnabled(false);
        jButton_Curves_Reinit.setEnabled(false);
        jCheckBox_Automatic_Scale.setEnabled(false);
        jTextField_substract_value.setEnabled(false);
        // A prototype value fixes the combos' preferred width to that string, so the layout does
        // not jump as parameter items are added or changed.
        jComboBox_Curve_Param.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        jComboBox_Curve_Param_abscisse.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXXXX");
        JPanel jPanel_Curves_Y = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel_Curves_Y.add(new JLabel("Y"));
        jPanel_Curves_Y.add(jComboBox_Curve_Param);
        jPanel_Curves_Y.add(jComboBox_Y_units);
        jPanel_Curves_Y.add(new JLabel("X"));
        jPanel_Curves_Y.add(jComboBox_Curve_Param_abscisse);
        jPanel_Curves_Y.add(jComboBox_X_units);
        jPanel_Curves_Y.add(new JLabel("Board"));
        jPanel_Curves_Y.add(jComboBoxBoardType);
        JPanel jPanel_Curves_X = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel_Curves_X.add(jToggleButton_Start);
        jPanel_Curves_X.add(jButton_Curves_Reinit);
        jPanel_Curves_X.add(new JLabel("Subtract"));
        jPanel_Curves_X.add(jTextField_substract_value);
        jPanel_Curves_X.add(jCheckBox_Automatic_Scale);
        jPanel_Curves_X.add(jCheckBox_glissant);
        jPanel_Curves_X.add(jSpinner_fenetre);
        // Three stacked rows: the protocol name, the Y/X/board selectors, then the trace controls.
        JPanel jPanel_Curves_Controls = new JPanel(new GridLayout(3, 1));
        jPanel_Curves_Controls.add(jLabel_Name_Protocole);
        jPanel_Curves_Controls.add(jPanel_Curves_Y);
        jPanel_Curves_Controls.add(jPanel_Curves_X);
        jPanel_Chart = new JPanel();
        jPanel_Chart.setPreferredSize(new Dimension(700, 300));
        JPanel jPanel_Curves = new JPanel(new BorderLayout());
        jPanel_Curves.add(jPanel_Curves_Controls, BorderLayout.NORTH);
        jPanel_Curves.add(jPanel_Chart, BorderLayout.CENTER);
        // The text display sits above the curves, and the user can drag the divider between them.
        JSplitPane jSplitPane_Center = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(jTextArea_Display), jPanel_Curves);

        // Status: one light and one message per field
        jPanel_Light = new JPanel();
        // The empty border only pads the light panel away from the captions.
        jPanel_Light.setBorder(BorderFactory.createEmptyBorder(3, 4, 0, 4));
        JPanel jPanel_Captions = new JPanel(new GridLayout(4, 1));
        JPanel jPanel_Messages = new JPanel(new GridLayout(4, 1));
        String[] Captions = {"Connection", "Reception", "Logging", "Decoding"};
        // Four fields, matching the Field index SetMessage accepts: connection, reception,
        // logging, decoding.
        for (int Field = 0; Field < 4; Field++) {
            jLabel_Message[Field] = new JLabel("Idle");
            jLabel_Message[Field].setPreferredSize(new Dimension(300, 20));
            jPanel_Captions.add(new JLabel(Captions[Field] + " : "));
            jPanel_Messages.add(jLabel_Message[Field]);
        }
        JPanel jPanel_Status = new JPanel(new BorderLayout());
        jPanel_Status.add(jPanel_Light, BorderLayout.WEST);
        jPanel_Status.add(jPanel_Captions, BorderLayout.CENTER);
        jPanel_Status.add(jPanel_Messages, BorderLayout.EAST);
        JPanel jPanel_Bottom = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanel_Bottom.add(jPanel_Status);

        // The frame's content pane defaults to BorderLayout, so the four areas take the top, left,
        // center and bottom.
        getContentPane().add(jPanel_Top, BorderLayout.NORTH);
        getContentPane().add(jTabbedPane_Settings, BorderLayout.WEST);
        getContentPane().add(jSplitPane_Center, BorderLayout.CENTER);
        getContentPane().add(jPanel_Bottom, BorderLayout.SOUTH);
    }

    /**
     * Adds a row of a label and controls to a GridBagLayout panel.
     */
    private void AddRow(JPanel Panel, String Label, JComponent... Controls) {
        // gridy is the panel's current component count, and each row adds two components (label
        // and Row). An empty panel therefore puts its first row at gridy 0 and the next at 2, then
        // 4. The empty grid rows have no height, so rows stack in call order.
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = Panel.getComponentCount();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 4, 2, 4);
        // All controls of a row go into one FlowLayout panel, so a row with three controls still
        // takes a single grid cell.
        JPanel Row = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        for (JComponent Control : Controls) Row.add(Control);
        c.gridx = 0;
        Panel.add(new JLabel(Label), c);
        // Reusing c after the first add is fine because GridBagLayout copies the constraints when
        // a component is added.
        c.gridx = 1;
        Panel.add(Row, c);
    }

    /**
     * Shows the LogInfo settings in the controls, then makes every control write its setting.
     */
    private void ShowInfo() {
        // A stored id outside the current table is ignored: the combo keeps its first entry and
        // Info keeps the old id until a control changes. SetProtocol refreshes the stored name to
        // the one now listed at that id.
        if (ProtocolsList.IsAvailable(Info.GetProtocolId())) {
            jComboBox_Protocol.setSelectedIndex(Info.GetProtocolId());
            Info.SetProtocol(Info.GetProtocolId(), ProtocolsList.GetProtocolNameById(Info.GetProtocolId()));
        }
        // From here on the values are set before any SettingsListener is attached. Attaching the
        // listeners first would make each of these setters run SetInfoFromControls and overwrite
        // the settings not yet shown with the controls' defaults. JComboBox.setSelectedIndex
        // throws IllegalArgumentException for an index outside its list, so stored indexes must
        // fit the lists built in InitComponents.
        jComboBox_FlowType.setSelectedIndex(Info.GetFlowType());
        jTextField_InputFile.setText(Info.GetInputFileName());
        jComboBox_EthConnType.setSelectedIndex(Info.GetEthernetConnType());
        jTextField_IPAddress.setText(Info.GetEthernetIPAdress());
        jTextField_IPPort.setText(Info.GetEthernetIPPort());
        // An editable combo accepts a port name that is not in its list, so a stored port missing
        // from this machine is still shown.
        jComboBox_SerialPort.setSelectedItem(Info.GetSerialPort());
        jComboBox_Baudrate.setSelectedIndex(Info.GetBaudrate());
        jComboBox_DataBits.setSelectedIndex(Info.GetDataBits());
        jComboBox_Parity.setSelectedIndex(Info.GetParity());
        jComboBox_StopBits.setSelectedIndex(Info.GetStopBits());
        for (int LogType = 0; LogType < 2; LogType++) {
            jCheckBox_LogEnable[LogType].setSelected(Info.IsInputLogEnable(LogType));
            jTextField_LogFile[LogType].setText(Info.GetLogFileName(LogType));
            jComboBox_SegType[LogType].setSelectedIndex(Info.GetLogSegmentType(LogType));
            jSpinner_SegValue[LogType].setValue(Info.GetLogSegmentParam(LogType));
            jComboBox_DecimType[LogType].setSelectedIndex(Info.GetLogDecimType(LogType));
            jComboBox_DecimFreq[LogType].setSelectedIndex(Info.GetLogDecimFreqInd(LogType));
            jComboBox_DecimRatio[LogType].setSelectedIndex(Info.GetLogDecimRatioInd(LogType));
        }
        jTextField_Separator.setText(Info.GetSeparator());
        for (int DataType = 0; DataType < LogInfo.DATA_TYPE_MAX; DataType++) {
            jSpinner_Precision[DataType].setValue(Info.GetPrecisionWithDataType(DataType));
        }
        // The spinner holds whole numbers, so a stored 12.5 Hz shows as 12. Info keeps 12.5 until
        // any control change, when SetInfoFromControls writes 12 back.
        jSpinner_Frequency.setValue((int) Info.GetFrequency());
        jTextField_WorkDirectory.setText(Info.GetWorkDirectory());
        // Connect is usable only when a flow type other than None is stored.
        jToggleButton_Connect.setEnabled(Info.GetFlowType() != LogInfo.FLOW_NONE);

        // One listener serves all controls, and the view combo is deliberately absent from its
        // list.
        SettingsListener Listener = new SettingsListener();
        for (JComboBox Combo : new JComboBox[] {jComboBox_Protocol, jComboBox_FlowType, jComboBox_EthConnType, jComboBox_SerialPort, jComboBox_Baudrate, jComboBox_DataBits, jComboBox_Parity, jComboBox_StopBits}) {
            Combo.addActionListener(Listener);
        }
        for (JTextField Text : new JTextField[] {jTextField_InputFile, jTextField_IPAddress, jTextField_IPPort, jTextField_Separator, jTextField_WorkDirectory}) {
            // Document listeners fire on every inserted or removed character, so Info follows each
            // keystroke in these fields.
            Text.getDocument().addDocumentListener(Listener);
        }
        for (int LogType = 0; LogType < 2; LogType++) {
            jCheckBox_LogEnable[LogType].addActionListener(Listener);
            jTextField_LogFile[LogType].getDocument().addDocumentListener(Listener);
            jComboBox_SegType[LogType].addActionListener(Listener);
            jSpinner_SegValue[LogType].addChangeListener(Listener);
            jComboBox_DecimType[LogType].addActionListener(Listener);
            jComboBox_DecimFreq[LogType].addActionListener(Listener);
            jComboBox_DecimRatio[LogType].addActionListener(Listener);
        }
        for (int DataType = 0; DataType < LogInfo.DATA_TYPE_MAX; DataType++) {
            jSpinner_Precision[DataType].addChangeListener(Listener);
        }
        jSpinner_Frequency.addChangeListener(Listener);
    }

    /**
     * Writes every control's setting into LogInfo.
     */
    private void SetInfoFromControls() {
        // Every setting is rewritten on each call, not only the one that changed, so after any
        // event Info mirrors all controls at once.
        Info.SetProtocol(jComboBox_Protocol.getSelectedIndex(), (String) jComboBox_Protocol.getSelectedItem());
        Info.SetFlowType(jComboBox_FlowType.getSelectedIndex());
        Info.SetInputFile(jTextField_InputFile.getText());
        Info.SetEthernetParam(jComboBox_EthConnType.getSelectedIndex(), jTextField_IPAddress.getText(), jTextField_IPPort.getText());
        // String.valueOf turns a null selection (no port listed and none typed) into the text
        // "null" instead of throwing.
        Info.SetSerialParam(String.valueOf(jComboBox_SerialPort.getSelectedItem()), jComboBox_Baudrate.getSelectedIndex(), jComboBox_DataBits.getSelectedIndex(), jComboBox_Parity.getSelectedIndex(), jComboBox_StopBits.getSelectedIndex());
        for (int LogType = 0; LogType < 2; LogType++) {
            // The spinner values are cast to Integer, which holds because both spinner models were
            // built from int values.
            Info.SetLogParam(LogType, jCheckBox_LogEnable[LogType].isSelected(), jComboBox_SegType[LogType].getSelectedIndex(), (Integer) jSpinner_SegValue[LogType].getValue(),
                    jComboBox_DecimType[LogType].getSelectedIndex(), jComboBox_DecimFreq[LogType].getSelectedIndex(), jComboBox_DecimRatio[LogType].getSelectedIndex(), jTextField_LogFile[LogType].getText());
        }
        Info.SetSeparator(jTextField_Separator.getText());
        for (int DataType = 0; DataType < LogInfo.DATA_TYPE_MAX; DataType++) {
            Info.SetPrecisionWithDataType(DataType, (Integer) jSpinner_Precision[DataType].getValue());
        }
        // Fractional frequencies therefore come only from the decoding command line. From the
        // window Info always gets a whole number.
        Info.SetFrequency((Integer) jSpinner_Frequency.getValue());
        Info.SetWorkDirectory(jTextField_WorkDirectory.getText());
        // Re-evaluated on each change, so picking "None" as flow type disables Connect
        // immediately.
        jToggleButton_Connect.setEnabled(Info.GetFlowType() != LogInfo.FLOW_NONE);
    }

    /**
     * Writes the settings on every change of a control.
     */
    private class SettingsListener implements ActionListener, ChangeListener, DocumentListener {
        /**
         * Each event kind funnels into the same full rewrite of Info.
         */
        public void actionPerformed(ActionEvent evt) { SetInfoFromControls(); }
        public void stateChanged(ChangeEvent evt) { SetInfoFromControls(); }
        public void insertUpdate(DocumentEvent evt) { SetInfoFromControls(); }
        public void removeUpdate(DocumentEvent evt) { SetInfoFromControls(); }
        /**
         * Plain text fields rarely send attribute changes, but this keeps the DocumentListener
         * complete.
         */
        public void changedUpdate(DocumentEvent evt) { SetInfoFromControls(); }
    }

    /**
     * Opens a chooser in the work directory, puts the chosen path in the field and stores its
     * folder as the work directory.
     */
    private void BrowseFile(JTextField Field, int Mode) {
        // The chooser opens in the stored work directory.
        JFileChooser Chooser = new JFileChooser(Info.GetWorkDirectory());
        Chooser.setFileSelectionMode(Mode);
        // A cancelled or closed dialog leaves both fields and Info unchanged.
        if (Chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File Chosen = Chooser.getSelectedFile();
            Field.setText(Chosen.getAbsolutePath());
            // For a file the work directory becomes its folder, so choosing run/in.log stores run.
            // For a directory it becomes the directory itself. Setting the text triggers the
            // field's document listener, so Info's work directory is updated before the next
            // chooser opens.
            jTextField_WorkDirectory.setText((Mode == JFileChooser.DIRECTORIES_ONLY) ? Chosen.getAbsolutePath() : Chosen.getParent());
        }
    }

    private void jToggleButton_ConnectActionPerformed() {
        // The toggle has already changed state when this runs, so selected means the user just
        // pressed Connect.
        if (jToggleButton_Connect.isSelected()) {
            // Refreshes Info from the controls before the manager starts, so the flow uses exactly
            // what the window shows.
            SetInfoFromControls();
            // A static flag telling the manager to build a fresh chart on the next ready frame.
            FlowReadManager.initCurve = true;
            // The next ready frame makes a new chart with a fixed range: the box starts unticked
            // and the manager enables it with that chart
            jCheckBox_Automatic_Scale.setSelected(false);
            jCheckBox_Automatic_Scale.setEnabled(false);
            Display.DisplayStart();
            IsConnected = true;
            // Settings are locked while the flow runs. Connect and Log stay outside the tabs, so
            // disconnecting and toggling the log remain possible.
            EnableControls(false);
            jToggleButton_Connect.setText("Disconnect");
            if (jToggleButton_Log.isSelected()) Manager.SetLogEnable(true);
            // The decoder is looked up by the protocol id SetInfoFromControls just stored.
            Manager.Start(ProtocolsList.GetDecoderById(Info.GetProtocolId()), Encod, FlowReadManager.VISIBLE_MODE);
        } else {
            // Only the manager is told to stop. The button text and the settings are restored
            // later, when the manager calls Stop_Manager.
            Manager.Stop();
        }
    }

    /**
     * Enables or disables the settings while a flow is read.
     */
    private void EnableControls(boolean Enable) {
        // The protocol and view combos sit in the top bar, outside the tabs, so they are switched
        // separately.
        jComboBox_Protocol.setEnabled(Enable);
        jComboBox_SelectView.setEnabled(Enable);
        EnableChildren(jTabbedPane_Settings, Enable);
    }

    private void EnableChildren(Container Parent, boolean Enable) {
        // Every Swing component is a Container, so the recursion reaches each nested panel, label,
        // field and button of every tab.
        for (Component Child : Parent.getComponents()) {
            Child.setEnabled(Enable);
            if (Child instanceof Container) EnableChildren((Container) Child, Enable);
        }
    }

    /**
     * Called by the flow manager once the flow is closed: the window goes back to its stopped
     * state; a command-line run ends here.
     */
    public void Stop_Manager(int _Status) {
        // Cleared before anything else, so the Log toggle stops reaching the manager at once.
        IsConnected = false;
        if (CommandLineMode) {
            // Command-line runs end the JVM here with status 0, whatever _Status holds.
            System.exit(0);
        }
        // The widget changes are queued on the Swing event thread, whichever thread calls this
        // method.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // setSelected does not fire action events, so resetting the toggle does not run
                // the Connect handler or call Manager.Stop again.
                jToggleButton_Connect.setSelected(false);
                jToggleButton_Connect.setText("Connect");
                EnableControls(true);
            }
        });
    }

    /**
     * Shows a message in one of the four status fields: 0 connection, 1 received size and time,
     * 2 logging, 3 decoding.
     */
    public static void SetMessage(int Field, String Message, Color Colour) {
        // Field must be 0 to 3, or the array access throws. The labels exist only after
        // InitComponents, so an earlier call throws NullPointerException.
        jLabel_Message[Field].setText(Message);
        jLabel_Message[Field].setForeground(Colour);
    }

    // Flags shared with the flow manager and the decoders
    public static boolean FrameReady = false;
    /**
     * Set by the decoding command-line constructor only.
     */
    public static boolean IsStdDecoding = false;
    /**
     * True from Connect or a command-line start until Stop_Manager. It gates the Log toggle's
     * calls to the manager.
     */
    public static boolean IsConnected = false;
    /**
     * Mirrors the Start toggle of the curves panel.
     */
    public static boolean trace_start = false;
    /**
     * The sliding window length, kept in step with its spinner (10 to 86400, steps of 10). The
     * starting 100 is also the spinner's initial value.
     */
    public static int fenetre = 100;

    // Controls read by the flow manager
    public static JComboBox jComboBox_Protocol;
    /**
     * Being static, these controls belong to the last frame built; a second VelnoDexFrame would
     * replace them for every reader.
     */
    public static JComboBox jComboBox_SelectView;
    public static JComboBox jComboBox_Curve_Param;
    public static JComboBox jComboBox_Curve_Param_abscisse;
    public static JComboBox jComboBox_Y_units;
    public static JComboBox jComboBox_X_units;
    public static JComboBox jComboBoxBoardType;
    public static JTextField jTextField_substract_value;
    public static JToggleButton jToggleButton_Start;
    public static JButton jButton_Curves_Reinit;
    public static JCheckBox jCheckBox_Automatic_Scale;
    public static JCheckBox jCheckBox_glissant;
    public static JPanel jPanel_Chart;
    public static JLabel jLabel_Name_Protocole;
    /**
     * Static so the static SetMessage can reach the labels without a frame reference. One per
     * status field.
     */
    private static JLabel[] jLabel_Message = new JLabel[4];

    /**
     * Wraps the read-only text area with the DISPLAY_MAX_SIZE limit; the Connect handler calls
     * DisplayStart on it for each new flow.
     */
    public LoggerDisplay Display;
    public LightPanel Light;
    /**
     * The single settings object written by the controls or the command line and read by the
     * manager and two decoders.
     */
    LogInfo Info;
    Encoder Encod;
    /**
     * Decoders indexed by insertion order, the same ids the protocol combo and LogInfo use.
     */
    Protocols_List ProtocolsList;
    FlowReadManager Manager;
    /**
     * Decides in Stop_Manager whether the end of a flow resets the window or exits the JVM.
     */
    boolean CommandLineMode = false;

    JToggleButton jToggleButton_Connect;
    JToggleButton jToggleButton_Log;
    JTabbedPane jTabbedPane_Settings;
    JComboBox jComboBox_FlowType;
    JTextField jTextField_InputFile;
    JComboBox jComboBox_EthConnType;
    JTextField jTextField_IPAddress;
    JTextField jTextField_IPPort;
    JComboBox jComboBox_SerialPort;
    JComboBox jComboBox_Baudrate;
    JComboBox jComboBox_DataBits;
    JComboBox jComboBox_Parity;
    JComboBox jComboBox_StopBits;
    /**
     * These seven arrays have two slots each, indexed by log type, so slot 0 of every array
     * belongs to the same log.
     */
    JCheckBox[] jCheckBox_LogEnable = new JCheckBox[2];
    JTextField[] jTextField_LogFile = new JTextField[2];
    JComboBox[] jComboBox_SegType = new JComboBox[2];
    JSpinner[] jSpinner_SegValue = new JSpinner[2];
    JComboBox[] jComboBox_DecimType = new JComboBox[2];
    JComboBox[] jComboBox_DecimFreq = new JComboBox[2];
    JComboBox[] jComboBox_DecimRatio = new JComboBox[2];
    JTextField jTextField_Separator;
    /**
     * One precision spinner per LogInfo data type, labelled from DataTypeNames.
     */
    JSpinner[] jSpinner_Precision = new JSpinner[LogInfo.DATA_TYPE_MAX];
    JSpinner jSpinner_Frequency;
    JTextField jTextField_WorkDirectory;
    JTextArea jTextArea_Display;
    JPanel jPanel_Light;

    /**
     * Equals the number of Add_Protocol calls in InitProtocols.
     */
    private static final int PROTOCOLS_NB = 122;
    /**
     * Passed to the LoggerDisplay that wraps the text area.
     */
    private static final int DISPLAY_MAX_SIZE = 20000;
}
