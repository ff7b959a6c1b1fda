package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * This class provides a <code>Decoder</code> which decodes frame according to the S40 NAV100
 * specific format.
 */
public class S40_NAV100_Decoder extends Decoder {

    /**
     * The encoder receives plot values keyed by a numeric channel id.
     */
    private Encoder Encod;

    /**
     * <code>S40_NAV100_Decoder</code>
     * <p/>
     * <b>Descriptions:</b>
     * constructor of the S40NAV100 class
     * This method allows to create the decoder and initialise it with the
     * frame starting code and the length of the frame.
     *
     * @param Encod the current encoder
     */
    public S40_NAV100_Decoder(Encoder Encod) {

        this.Encod = Encod;
        // Curve plotting is enabled, so every valid frame feeds the encoder and raises FrameReady.
        SetCurvePlotImplementation(true);

        // Start_Blk of the NAV100-S40 is [0x5A 0xA5 0x1A 0x01]
        int Start_Blk_Length = 4;
        // Frames begin with these 4 bytes and are 32 bytes long; byte 30 is the checksum and byte
        // 31 is the 0xAA tail.
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = 0x5A;
        Start_Blk[1] = (byte) 0xA5;
        Start_Blk[2] = 0x1A;
        Start_Blk[3] = 0x01;
        int Length_Blk = 32;

        // Initialisation of the parent class with the current parameters
        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    } // end of S40NAV100 method

    @Override
    public String GetFileHeading() {

        final String sep = Info.GetSeparator();
        // The column order must match the order of the appends at the end of InterpretFrame.
        return "Sta1" + sep + "Sta2" + sep + "Heading(°)" + sep + "Roll(°)" + sep + "Pitch(°)" + sep + "HeadingRate(°/s)" + sep + "RollRate(°/s)" + sep + "PitchRate(°/s)" + sep + "NorthVel(m/s)" + sep + "EastVel(m/s)" + sep + "DownVel(m/s)" + sep + "NorthAcc(m/s2)" + sep + "EastAcc(m/s2)" + sep + "DownAcc(m/s2)";
    }

    /**
     * InterpretFrame translates the bytes frame into a string of characters which is
     * then send back to the <code>VelnoDexFrame</code> class.\n
     * This method deals with a S40NAV100 frame, ie read the bytes contained in the frame,
     * extract meaningful information which is interpreted according to the user choice and
     * return the resulting string if an error occurred -1
     *
     * @param Detected_Frame the detected frame as bytes
     * @param Length the length of the frame
     * @return 0 if OK, -1 on a checksum or end of frame error
     */

    @Override
    public int InterpretFrame(byte[] Detected_Frame, int Length) {

        // Checksum:
        byte[] Chk = new byte[1];
        // The checksum is the sum of bytes 2 to 29, truncated to 8 bits by the byte cast. For
        // example, bytes that sum to 0x1FF give 0xFF.
        for (int i = 2; i < 30; i++) {
            Chk[0] = (byte) (Chk[0] + Bytes_Frame[i]);
        }

        // On a bad checksum or tail, the method returns -1 before adding anything to the list or
        // the plot.
        if (Chk[0] != Bytes_Frame[30]) {
            // printing the error "checksum code" message
            InterpretedFrame = InterpretString("Checksum error");
            return (-1);
        }

        // End of frame code is 0xAA
        if (Bytes_Frame[31] != (byte) 0xAA) {
            InterpretedFrame = InterpretString("End of frame error");
            return (-1);
        }

        // Status flag indicates the state of the NAV100
        int Sta1 = Convert_1Byte_to_UnsignedInt(Bytes_Frame, 4, 1);
        // The two status bytes are kept raw for the text output and masked only for plotting.
        int Sta2 = Convert_1Byte_to_UnsignedInt(Bytes_Frame, 5, 1);

        // 360°/2^16 = 180°/2^15
        double Heading = (double) Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 6, 1) * 180 / Math.pow(2, 15);         //(Heading_Integer x 180°)/2^15
//		LSB=180/2^15 Heading= 0=>359,98;    LSB: least significant bit, 2^15 = 32768.
        double Roll = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 8, 1) * 90 / Math.pow(2, 15);         //180°/2^16 = 90°/2^15
//		LSB=90/2^15  Roll= -90°=>89,97°
        double Pitch = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 10, 1) * 90 / (Math.pow(2, 15));
//		LSB=90/2^15 ; Pitch=-90°=>89,97°
        double HeadingRate = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 12, 1) * 45 / (Math.pow(2, 15));
//		LSB=45/2^15 ;  Heading_Rate= -45°/s=>45°/s
        double RollRate = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 14, 1) * 45 / (Math.pow(2, 15));
//		LSB=45/2^15;   -45°/s=>45°/s Roll_Rate
        double PitchRate = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 16, 1) * 45 / (Math.pow(2, 15));
//		LSB=45/2^15;   -45°/s=>45°/s Pitch_Rate
        double NorthVel = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 18, 1) * 65.536 / (Math.pow(2, 15));
//		LSB=2e-3;  65,5m/s
        double EastVel = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 20, 1) * 65.536 / (Math.pow(2, 15));
//		LSB=2e-3;  65,5m/s
        double DownVel = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 22, 1) * 65.536 / (Math.pow(2, 15));
//		LSB=2e-3; 65,5m/s
        double NorthAcc = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 24, 1) * 327.68 / (Math.pow(2, 15));
//		LSB=1e-2; 327,7m/s2
        double EastAcc = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 26, 1) * 327.68 / (Math.pow(2, 15));
//		LSB=1e-2; 327,7m/s2
        double DownAcc = (double) Convert_2Bytes_to_SignedInt(Bytes_Frame, 28, 1) * 327.68 / (Math.pow(2, 15));
//		LSB=1e-2; 327,7m/s2

        if (GetCurvePlotImplementation()) {
            // Store values in Encoder to send then to the GraphicDisplay
            // Sta1
            int Status_Bite = Sta1 & 0x07;                  //STA1 bite 0,1,2
            // The masks are not shifted, so this value is 0, 8, 16 or 24, and the HRP value is 0,
            // 32, 64 or 96.
            int Status_Mode = Sta1 & 0x18;                  //STA1 bite 3,4
            int Status_HRPVal = Sta1 & 0x60;                  //STA1 bite 5,6
            // Sta2(Nav100 system status)
            int Status_GpsTimeVal = Sta2 & 0x01;            //STA2 bite 0
            int Status_Navigation = Sta2 & 0x10;            //STA2 bite 4
            int Status_Simulation = Sta2 & 0x40;            //STA2 bite 6

            // Status channels use type 1000, separate from the scaled physical values.
            Encod.setValue(1023, Status_Bite, 1000);
            Encod.setValue(1024, Status_Mode, 1000);
            Encod.setValue(1025, Status_HRPVal, 1000);
            Encod.setValue(1026, Status_GpsTimeVal, 1000);
            Encod.setValue(1004, Status_Simulation, 1000);
            Encod.setValue(1027, Status_Navigation, 1000);

            //Heading.Roll.Pitch
            Encod.setValue(103, (float) Heading, 1);
            // Roll, roll rate, down velocity and down acceleration are negated only for the plot;
            // the text output keeps the frame's sign.
            Encod.setValue(104, (float) -Roll, 1);
            Encod.setValue(105, (float) Pitch, 1);

            //Rates
            Encod.setValue(110, (float) HeadingRate, 51);
            Encod.setValue(111, (float) -RollRate, 51);
            Encod.setValue(112, (float) PitchRate, 51);

            //Velocity
            Encod.setValue(136, (float) NorthVel, 21);
            Encod.setValue(137, (float) EastVel, 21);
            // The plot expects vertical speed positive upward, while the frame gives it positive
            // downward.
            Encod.setValue(138, (float) -DownVel, 21);           //Vh is -ve if vehicle descends,

            //Acceleration
            Encod.setValue(118, (float) NorthAcc, 43);
            Encod.setValue(119, (float) EastAcc, 43);
            Encod.setValue(120, (float) -DownAcc, 43);

            // FrameReady is set only after all of this frame's plot values are stored.
            VelnoDexFrame.FrameReady = true;

        } // End of test GetCurvePlotImplementation

        // Decoding operations in case of displaying in ASCII format
        InterpretedFrame = InterpretIntegerAsBin(Sta1);       // STA1
        InterpretedFrame = InterpretedFrame + InterpretIntegerAsBin(Sta2);       // STA2
        // Heading is read unsigned at 180/2^15 degrees per bit, so raw 16384 gives 90° and the
        // range is 0 to just under 360°.
        InterpretedFrame = InterpretedFrame + InterpretDouble(Heading);    // Heading in degree
        InterpretedFrame = InterpretedFrame + InterpretDouble(Roll);
        InterpretedFrame = InterpretedFrame + InterpretDouble(Pitch);
        InterpretedFrame = InterpretedFrame + InterpretDouble(HeadingRate);
        InterpretedFrame = InterpretedFrame + InterpretDouble(RollRate);
        InterpretedFrame = InterpretedFrame + InterpretDouble(PitchRate);
        // Velocity scale is 65.536/2^15 = 0.002 m/s per bit, and acceleration is 327.68/2^15 =
        // 0.01 m/s² per bit.
        InterpretedFrame = InterpretedFrame + InterpretDouble(NorthVel);
        InterpretedFrame = InterpretedFrame + InterpretDouble(EastVel);
        InterpretedFrame = InterpretedFrame + InterpretDouble(DownVel);
        InterpretedFrame = InterpretedFrame + InterpretDouble(NorthAcc);
        InterpretedFrame = InterpretedFrame + InterpretDouble(EastAcc);
        InterpretedFrame = InterpretedFrame + InterpretDouble(DownAcc);

        InterpretedFrame_AddToList(InterpretedFrame);

        return (0);
    } // End of method InterpretFrame

} // End of class
