/*
 * Decodes fixed-length binary navigation frames that begin with a run of 0x71 bytes. Each frame
 * becomes a separator-joined text row and, while curve plotting is on, a set of values pushed to
 * the shared Encoder. The constructor registers the start bytes and the frame length with the
 * Decoder base class, which then calls InterpretFrame once per frame. InterpretFrame reads every
 * field at a fixed offset, queues the text row, stores the plot values and raises the static
 * VelnoDexFrame.FrameReady flag last.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class AUVG3000_Decoder extends Decoder {
    private final Encoder Encod;

    public AUVG3000_Decoder (Encoder Encod){
        this.Encod = Encod;
        SetCurvePlotImplementation(true);
        byte[] Start = {(byte) 0x71, (byte) 0x71, (byte) 0x71, (byte) 0x71, (byte) 0x00};
        int HeaderLenghtwoChckSum=4;
        int HeaderType_Decoder= 0;
        // Total frame size handed to the base class; the last field read in InterpretFrame
        // occupies bytes 90 to 93, inside this length.
        int LenghtofFrame = 98; 
        super.DecodeInit(HeaderType_Decoder,LenghtofFrame,Start,HeaderLenghtwoChckSum);
    }    
    
    @Override
    public  String GetFileHeading(){
        // Column order must stay in step with the values appended in InterpretFrame, or saved rows
        // end up under the wrong headings.
        String sep = Info.GetSeparator();
        String Ret = "Time(s)"+sep+"FractionOfSeconds(s)"+sep+"Lat(deg)"+sep+"Long(deg)"+sep+"LatStd(m)"+
                        sep+"LongStd(m)"+sep+"HeadingStd(deg)"+sep+"RollStd(deg)"+sep+"PitchStd(deg)"+sep+
                        "Depth(m)"+sep+"Heading(deg)"+sep+"Roll(deg)"+sep+"Pitch(deg)"+sep+
                        "VNorth(m/s)"+sep+"VWest(m/s)"+sep+"VDepth(m/s)"+sep+
                        "RollRate(deg/s)"+sep+"PitchRate(deg/s)"+sep+"HeadingRate(deg/s)"+sep+
                        "AccXV1(m/s2)"+sep+"AccXV2(m/s2)"+sep+"AccXV3(m/s2)"+sep+"UserStatus";
        return Ret;
    }
    
    /**
     * Fields come from the inherited Bytes_Frame buffer at fixed offsets: an unsigned 32-bit
     * seconds count at 4, a 16-bit sub-second count at 8, twenty 32-bit floats packed back to back
     * from 10 to 86, and a status word at 90. The method always returns 0.
     */
    @Override
    public  int InterpretFrame(byte Decoded_Frame[], int Lenght) {
        
        /*Frame Example: 71 71 71 71 00 00 00 2F 00 00 E3 BC 00 00 58 22 00 00 52 BF 00 00 18 85 00 00 21 89 
        00 00 EB 87 00 00 0C D6 00 00 21 E6 00 00 6D 42 00 00 00 00 00 00 00 00 00 00 13 02 00 00 00 FA 00 00 
        00 FA 00 01 E8 13 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 84 00 00 00 0A*/
        
        float TimeSec = (float)Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 4, 1); // in seconds
        // The count is divided by 9999, so a raw 5000 becomes about 0.50005 and a raw 9999 becomes
        // exactly 1.0.
        float TimeMicroSec = (float) (Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 8, 1) / 9999.);  //100 micro s resolution, first 5 decimals are enough
        float Lat  = Convert_4Bytes_to_Float(Bytes_Frame, 10, 1);
        float Long  = Convert_4Bytes_to_Float(Bytes_Frame, 14, 1);
        float LatStd   = Convert_4Bytes_to_Float(Bytes_Frame, 18, 1);
        float LongStd   = Convert_4Bytes_to_Float(Bytes_Frame, 22, 1);
        float HeadingStd = Convert_4Bytes_to_Float(Bytes_Frame, 26, 1);
        float RollStd = Convert_4Bytes_to_Float(Bytes_Frame, 30, 1);
        float PitchStd = Convert_4Bytes_to_Float(Bytes_Frame, 34, 1);
        float Depth = Convert_4Bytes_to_Float(Bytes_Frame, 38, 1);
        float Heading = Convert_4Bytes_to_Float(Bytes_Frame, 42, 1);
        float Roll = Convert_4Bytes_to_Float(Bytes_Frame, 46, 1);
        float Pitch = Convert_4Bytes_to_Float(Bytes_Frame, 50, 1);
        float VNorth = Convert_4Bytes_to_Float(Bytes_Frame, 54, 1);
        float VWest = Convert_4Bytes_to_Float(Bytes_Frame, 58, 1);
        float VDepth = Convert_4Bytes_to_Float(Bytes_Frame, 62, 1);
        float RollRate = Convert_4Bytes_to_Float(Bytes_Frame, 66, 1);
        float PitchRate = Convert_4Bytes_to_Float(Bytes_Frame, 70, 1);
        float HeadingRate = Convert_4Bytes_to_Float(Bytes_Frame, 74, 1);
        float AccXV1  = Convert_4Bytes_to_Float(Bytes_Frame, 78, 1);
        float AccXV2  = Convert_4Bytes_to_Float(Bytes_Frame, 82, 1);
        float AccXV3  = Convert_4Bytes_to_Float(Bytes_Frame, 86, 1);
        // Hex is printed without leading zeros, so 132 becomes "84", while a negative word prints
        // all eight digits, e.g. -1 becomes "ffffffff".
        String UserStatus = Integer.toHexString(Convert_4Bytes_to_SignedInt(Bytes_Frame, 90, 1));
        
        // Each value is paired with a variable id, and both time parts share id 101 in the text
        // row.
        InterpretedFrame = InterpretFloat(TimeSec,101); 
        InterpretedFrame += InterpretFloat(TimeMicroSec,101); 
        InterpretedFrame += InterpretFloat(Lat,124); 
        InterpretedFrame += InterpretFloat(Long,125); 
        InterpretedFrame += InterpretFloat(LatStd,129); 
        InterpretedFrame += InterpretFloat(LongStd,130); 
        InterpretedFrame += InterpretFloat(HeadingStd,107); 
        InterpretedFrame += InterpretFloat(RollStd,108); 
        InterpretedFrame += InterpretFloat(PitchStd,109); 
        InterpretedFrame += InterpretFloat(Depth,246); 
        InterpretedFrame += InterpretFloat(Heading,103); 
        InterpretedFrame += InterpretFloat(Roll,104); 
        InterpretedFrame += InterpretFloat(Pitch,105); 
        InterpretedFrame += InterpretFloat(VNorth,136); 
        InterpretedFrame += InterpretFloat(VWest,137); 
        InterpretedFrame += InterpretFloat(VDepth,138); 
        InterpretedFrame += InterpretFloat(RollRate,111); 
        InterpretedFrame += InterpretFloat(PitchRate,112); 
        InterpretedFrame += InterpretFloat(HeadingRate,110); 
        InterpretedFrame += InterpretFloat(AccXV1,121); 
        InterpretedFrame += InterpretFloat(AccXV2,122); 
        InterpretedFrame += InterpretFloat(AccXV3,123); 
        InterpretedFrame += InterpretString(UserStatus); 
        // The row is queued before the plotting branch, so it is recorded even when curve plotting
        // is off.
        InterpretedFrame_AddToList(InterpretedFrame);
    
        // Some ids differ from the text row (time 100 and 700, depth 126), and depth, pitch, west
        // velocity and vertical velocity are negated only here, so plot and text carry opposite
        // signs for them.
        if (GetCurvePlotImplementation()){
            // include sensors and id
            Encod.setValue(100,TimeSec,/*id_var_time_sec*/31);
            Encod.setValue(700,TimeMicroSec,/*id_var_micro_time_sec*/32);
            Encod.setValue(124,Lat,    /*id_var_lat*/1);
            Encod.setValue(125, Long, /*id_var_long*/1);
            Encod.setValue(129, LatStd,/*id_var_gps_lat_std*/11);
            Encod.setValue(130, LongStd,/*id_var_gps_lon_std*/11);
            Encod.setValue(107, HeadingStd, 1);
            Encod.setValue(108,RollStd,    1);
            Encod.setValue(109,PitchStd,  1);
            Encod.setValue(126, -Depth, 11);
            Encod.setValue(103, Heading,   1);
            Encod.setValue(104,  Roll,      1);
            Encod.setValue(105,  -Pitch,     1);
            Encod.setValue(136,VNorth,    /*id_var_vnorth*/21);
            Encod.setValue(137,-VWest,     /*id_var_vwest*/21);
            Encod.setValue(138,-VDepth,    /*id_var_vdepth*/21);
            Encod.setValue(110,  HeadingRate,    /*yaw rate*/51);
            Encod.setValue(111,  RollRate,    /*roll rate*/51);
            Encod.setValue(112,  PitchRate, /*pitch rate*/51);
            Encod.setValue(121, AccXV1,/*id_var_accxv1*/43);
            Encod.setValue(122, AccXV2,/*id_var_accxv2*/43);
            Encod.setValue(123, AccXV3,/*id_var_accxv3*/43);
            Encod.setValue(610,UserStatus,/*UserStatus*/1000);
            // Raised after every value for this frame has been stored, so the flag never announces
            // a partly filled set.
            VelnoDexFrame.FrameReady=true; //flag a frame is ready to plot 
        }

        return 0;
    }
}
