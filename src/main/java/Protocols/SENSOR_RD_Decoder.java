/*
 * Decodes fixed 88-byte sensor frames that begin with a two-byte start marker into time, inertial
 * increments, speeds, altitudes and GPS, USBL and LBL position fixes. The constructor registers
 * the marker and frame length with the inherited decoder setup. InterpretFrame reads each field at
 * a fixed byte offset and converts it to physical units. When curve plotting is enabled, it pushes
 * the values to the shared Encoder and raises the static frame-ready flag. It always builds a text
 * row whose columns follow the order given by GetFileHeading.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class SENSOR_RD_Decoder extends Decoder{
    /**
     * Encoder supplied by the caller; when curve plotting is on, InterpretFrame writes the decoded
     * values to it under numeric keys.
     */
    private Encoder Encod;
    public SENSOR_RD_Decoder(Encoder Encod1){
        Encod=Encod1;
        this.SetCurvePlotImplementation(true);
        int Start_Blk_Length=2;
        byte[] Start_Blk=new byte[Start_Blk_Length]; 
        // The marker bytes are 0x24 and 0xF0. The 88-byte length includes them, because the last
        // field, the packed time, ends at offset 84+4=88.
        Start_Blk[0] = 36;
        Start_Blk[1] = -16;
        int Length_Blk=88;
        this.DecodeInit(0,Length_Blk,Start_Blk,Start_Blk_Length);
    }
    public String GetFileHeading() {
        String sep=Info.GetSeparator();
        // Gives 22 columns. Their order, including XV2 speed before XV1 speed, must match the
        // order in which InterpretFrame appends values to InterpretedFrame.
        return  "UTC Time(s)"+sep+
                "XV1_angl(inc)"+sep+"XV2_angl(inc)"+sep+"XV3_angl(inc)"+sep+
                "XV1_vel(inc)"+sep+"XV2_vel(inc)"+sep+"XV3_vel(inc)"+sep+
                "XV2_Speed(m/s)"+sep+"XV1_Speed(m/s)"+sep+"DVL_Alt(m)"+sep+"XV3_Speed(m/s)"+sep+
                "GPS_lat(°)"+sep+"GPS_long(°)"+sep+"GPS_alt(m)"+sep+
                "USBL_lat(°)"+sep+"USBL_long(°)"+sep+"USBL_alt(m)"+sep+
                "LBL_lat(°)"+sep+"LBL_long(°)"+sep+"LBL_alt(m)"+sep+"LBL_Beacon_id"+sep+"LBL_Range(m)";
    }
    public int InterpretFrame(byte[] Detected_Frame,int Lenght){
        // Payload fields start at offset 2, after the start marker. Each float takes 4 bytes, so
        // offsets advance by 4 up to offset 78.
        float Angl_inc_XV1 = Convert_4Bytes_to_Float(Detected_Frame,2,1);
        float Angl_inc_XV2 = Convert_4Bytes_to_Float(Detected_Frame,6,1);
        float Angl_inc_XV3 = Convert_4Bytes_to_Float(Detected_Frame,10,1);
        float Velo_inc_XV1 = Convert_4Bytes_to_Float(Detected_Frame,14,1);  
        float Velo_inc_XV2 = Convert_4Bytes_to_Float(Detected_Frame,18,1);  
        float Velo_inc_XV3 = Convert_4Bytes_to_Float(Detected_Frame,22,1);
        float Speed_XV2 = Convert_4Bytes_to_Float(Detected_Frame,26,1);
        float Speed_XV1 = Convert_4Bytes_to_Float(Detected_Frame,30,1);
        float DVL_alt = Convert_4Bytes_to_Float(Detected_Frame,34,1);
        float Speed_XV3 = Convert_4Bytes_to_Float(Detected_Frame,38,1);
        // Positions are signed 32-bit fractions of 180 degrees (scaled by 2^31)
        double GPS_lat = Convert_4Bytes_to_SignedInt(Detected_Frame,42,1)*180.0/2147483648.0;
        // For example, a raw value of 0x40000000 (1073741824) gives 1073741824*180/2147483648 = 90
        // degrees, and the minimum int gives -180.
        double GPS_long = Convert_4Bytes_to_SignedInt(Detected_Frame,46,1)*180.0/2147483648.0;
        float GPS_alt = Convert_4Bytes_to_Float(Detected_Frame,50,1);
        double USBL_lat = Convert_4Bytes_to_SignedInt(Detected_Frame,50+4,1)*180.0/2147483648.0;
        double USBL_long = Convert_4Bytes_to_SignedInt(Detected_Frame,50+8,1)*180.0/2147483648.0;
        float USBL_alt = Convert_4Bytes_to_Float(Detected_Frame,50+12,1);
        double LBL_lat = Convert_4Bytes_to_SignedInt(Detected_Frame,66,1)*180.0/2147483648.0;
        double LBL_long = Convert_4Bytes_to_SignedInt(Detected_Frame,70,1)*180.0/2147483648.0;
        float LBL_alt = Convert_4Bytes_to_Float(Detected_Frame,74,1);
        // The LBL beacon id is two single bytes, each turned into a character. It is only written
        // to the text row, never to the Encoder.
        int LBL_asciiID_MSB = Convert_1Byte_to_UnsignedInt(Detected_Frame,78,1);
        int LBL_asciiID_LSB = Convert_1Byte_to_UnsignedInt(Detected_Frame,79,1);
        String s1 = Character.toString((char) LBL_asciiID_MSB);
        String s2 = Character.toString((char) LBL_asciiID_LSB);
        float LBL_range = Convert_4Bytes_to_Float(Detected_Frame,80,1);

        // Packed time: hours(5) minutes(6) seconds(6) milliseconds(10) bits
        long Tmp = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 84,1);
        // Tmp holds at most 32 bits, so masking and shifting give hours from bits 31-27, minutes
        // from 26-21, seconds from 20-15 and milliseconds from 14-5. The low 5 bits are dropped.
        long Hours = ((Tmp & 0xF8000000) >> 27);
        long Minutes = ((Tmp & 0x07E00000) >> 21);
        long Seconds = ((Tmp & 0x001F8000) >> 15);
        long MilliSeconds = ((Tmp & 0x00007FE0) >> 5);
        // For example, 12 h, 30 min, 15 s and 250 ms give 43200+1800+15+0.25 = 45015.25 seconds
        // since midnight.
        double Time = Hours*3600+Minutes*60+Seconds+MilliSeconds*1e-3;
        // The constructor turns this flag on, but the Encoder is written to only while the
        // inherited flag is still set.
        if(this.GetCurvePlotImplementation()){
            Encod.setValue(100, Time , 31); 
            Encod.setValue(455, Angl_inc_XV1 , 204-1); 
            Encod.setValue(456, Angl_inc_XV2 , 204-1);                                  
            Encod.setValue(457, Angl_inc_XV3 , 204-1); 
            Encod.setValue(458, Velo_inc_XV1 , 204-1); 
            Encod.setValue(459, Velo_inc_XV2 , 204-1);
            Encod.setValue(460, Velo_inc_XV3 , 204-1);
            Encod.setValue(134, Speed_XV2 , 20+1); 
            Encod.setValue(133, Speed_XV1 , 20+1); 
            Encod.setValue(208, DVL_alt , 10+1); 
            Encod.setValue(135, Speed_XV3 , 20+1); 
            Encod.setValue(162, GPS_lat , 1); 
            Encod.setValue(163, GPS_long , 1); 
            Encod.setValue(164, GPS_alt , 10+1); 
            Encod.setValue(198, USBL_lat , 1); 
            Encod.setValue(199, USBL_long , 1); 
            Encod.setValue(200, USBL_alt , 10+1); 
            Encod.setValue(232, LBL_lat , 1); 
            Encod.setValue(233, LBL_long , 1); 
            Encod.setValue(234, LBL_alt , 10+1);  
            Encod.setValue(235, LBL_range , 10+1); 
            // Raised after all values are written, so a reader of the flag sees a complete set of
            // values.
            VelnoDexFrame.FrameReady=true;        
        }
        // Assignment rather than += starts a fresh row for each frame. Appends then follow the
        // heading's column order.
        InterpretedFrame = InterpretDouble(Time);
        InterpretedFrame += InterpretFloat(Angl_inc_XV1);
        InterpretedFrame += InterpretFloat(Angl_inc_XV2);
        InterpretedFrame += InterpretFloat(Angl_inc_XV3);
        InterpretedFrame += InterpretFloat(Velo_inc_XV1);
        InterpretedFrame += InterpretFloat(Velo_inc_XV2);
        InterpretedFrame += InterpretFloat(Velo_inc_XV3);
        InterpretedFrame += InterpretFloat(Speed_XV2);
        InterpretedFrame += InterpretFloat(Speed_XV1);
        InterpretedFrame += InterpretFloat(DVL_alt);
        InterpretedFrame += InterpretFloat(Speed_XV3);
        InterpretedFrame += InterpretDouble(GPS_lat);
        InterpretedFrame += InterpretDouble(GPS_long);
        InterpretedFrame += InterpretFloat(GPS_alt);
        InterpretedFrame += InterpretDouble(USBL_lat);
        InterpretedFrame += InterpretDouble(USBL_long);
        InterpretedFrame += InterpretFloat(USBL_alt);
        InterpretedFrame += InterpretDouble(LBL_lat);
        InterpretedFrame += InterpretDouble(LBL_long);
        InterpretedFrame += InterpretFloat(LBL_alt);
        // The id characters get an explicit separator so the row keeps the same column layout as
        // the heading.
        InterpretedFrame += s1+s2+Info.GetSeparator();
        InterpretedFrame += InterpretFloat(LBL_range);
        // The finished row is queued, and the method returns 0 for every frame.
        InterpretedFrame_AddToList(InterpretedFrame);
        return 0;
    } 
}
