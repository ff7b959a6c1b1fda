/*
 * Decodes the same 25-byte '$' frames as CONTROL_Decoder, with identical scaling and text row. It
 * differs only in what reaches the Encoder: accelerations under ids 121 to 123 instead of 309 to
 * 311, and rotation rates narrowed to float. Those ids match the ones the AUVG3000 decoder uses
 * for its accelerations.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class CONTROL_NO_G_Decoder extends Decoder {
    private final Encoder Encod;
    final double GMS_2 =  9.8095378; // gravity acceleration (m/s^2)

    public CONTROL_NO_G_Decoder (Encoder Encod){
        this.Encod = Encod;
        SetCurvePlotImplementation(true);
        int Start_Blk_Length=1;
        byte[] Start_Blk={(byte)'$'};
        int Length_Blk=25;
        DecodeInit(0,Length_Blk,Start_Blk,Start_Blk_Length);
    }

    @Override
    public  String GetFileHeading(){
        String sep = Info.GetSeparator();
        String Ret = "XV1Acc(g)"+sep+"XV2Acc(g)"+sep+"XV3Acc(g)"+sep+"XV1RotRate(°/s)"+
            sep+"XV2RotRate(°/s)"+sep+"XV3RotRate(°/s)";
        return Ret;
    } 
    
    @Override
    public  int InterpretFrame(byte Detected_Frame[], int Lenght) {
        /*Frame Example: 24 F8 00 00 02 E2 78 EF 01 00 00 00 6B F3 04 FD 00 36 04 62 FD FF FF FF 4B 57 5A 48 38 42 43 0A*/

        // full scale: 30 g for accelerations, 100 °/s for rotation rates
        final double _XV1Acc = (Convert_4Bytes_to_SignedInt(Detected_Frame, 1, 1)/2147483647.)*30.0;
        // A raw word of -2147483647 yields exactly -30 g; the lowest int, -2147483648, lands just
        // past full scale at about -30.000000014 g.
        final double _XV2Acc = (Convert_4Bytes_to_SignedInt(Detected_Frame, 5,1)/2147483647.)*30.0;
        final double _XV3Acc = (Convert_4Bytes_to_SignedInt(Detected_Frame, 9,1)/2147483647.)*30.0;

        final double _XV1RotRate = (Convert_4Bytes_to_SignedInt(Detected_Frame, 13,1)/2147483647.)*100.0;
        final double _XV2RotRate = (Convert_4Bytes_to_SignedInt(Detected_Frame, 17,1)/2147483647.)*100.0;
        final double _XV3RotRate = (Convert_4Bytes_to_SignedInt(Detected_Frame, 21,1)/2147483647.)*100.0;

        if (GetCurvePlotImplementation()){
            // Accelerations still pass through GMS_2, so the plot receives m/s² while the text row
            // keeps g.
            Encod.setValue(/*id_var_accxv1*/121, _XV1Acc*GMS_2,43);
            Encod.setValue(/*id_var_accxv2*/122, _XV2Acc*GMS_2,43);
            Encod.setValue(/*id_var_accxv3*/123, _XV3Acc*GMS_2,43);
            // The cast to float keeps only about seven significant digits of each rate.
            Encod.setValue(/*roll rate*/114,  (float)_XV1RotRate,    51);
            Encod.setValue(/*pitch rate*/115, (float)_XV2RotRate,    51);
            Encod.setValue(/*yaw rate*/116,   (float)_XV3RotRate,    51);
            VelnoDexFrame.FrameReady=true; //flag a frame is ready to plot
        }

        InterpretedFrame =  InterpretDouble(_XV1Acc);
        InterpretedFrame += InterpretDouble(_XV2Acc);
        InterpretedFrame += InterpretDouble(_XV3Acc);
        InterpretedFrame += InterpretDouble(_XV1RotRate);
        InterpretedFrame += InterpretDouble(_XV2RotRate);
        InterpretedFrame += InterpretDouble(_XV3RotRate);
        InterpretedFrame_AddToList(InterpretedFrame);

        return 0;
    }
    

}
