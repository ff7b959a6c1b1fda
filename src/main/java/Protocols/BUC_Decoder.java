/*
 * Decodes 10-byte binary motion frames that start with 0x9A 0x90 into roll, pitch, heave and
 * heading. InterpretFrame reads four 16-bit words, scales each by 0.01, pushes them to the Encoder
 * and raises FrameReady. It then appends a text row in the order given by GetFileHeading.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class BUC_Decoder extends Decoder {
    private final Encoder Encod;

    public BUC_Decoder (Encoder Encod){
        this.Encod = Encod;
        SetCurvePlotImplementation(true);
        int Start_Blk_Length=2;
        byte[] Start_Blk={(byte)0x9a, (byte)0x90};
        int Length_Blk=10;
        DecodeInit(0,Length_Blk,Start_Blk,Start_Blk_Length);
    }

    @Override
    public  String GetFileHeading(){
        String sep = Info.GetSeparator();
        String Ret = "Roll(°/s)"+sep+"Pitch(°/s)"+sep+"Heave(m)"+sep+"Heading(°/s)";
        return Ret;
    }
    
    @Override
    public  int InterpretFrame(byte Detected_Frame[], int Lenght) {
        /*Frame example: 9A 90 2D F9 25 17 06 33 34 45 */
        
        final double _Roll = Convert_2Bytes_to_SignedInt(Detected_Frame, 2, 0)*0.01;
        final double _Pitch = Convert_2Bytes_to_SignedInt(Detected_Frame, 4, 0)*0.01;
        final double _Heave = Convert_2Bytes_to_SignedInt(Detected_Frame, 6,0)*0.01;
        // Heading is read unsigned, so it spans 0 to 655.35, while the three signed words span
        // -327.68 to 327.67.
        final double _Heading = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 8, 0)*0.01;

        if (GetCurvePlotImplementation()){
            Encod.setValue(/*id_var_roll*/104, (float)_Roll, 51);
            // Pitch is negated for plotting only; the text row keeps the sign as decoded.
            Encod.setValue(/*id_var_pitch*/105, -(float)_Pitch, 51);
            Encod.setValue(/*id_var_heave*/148, (float)_Heave, 11);
            Encod.setValue(/*id_var_heading*/103, (float)_Heading, 51);
            VelnoDexFrame.FrameReady=true; //flag a frame is ready to plot
        }

        InterpretedFrame = InterpretDouble(_Roll, /*id_var_roll*/104);
        InterpretedFrame += InterpretDouble(_Pitch, /*id_var_pitch*/105); 
        InterpretedFrame += InterpretDouble(_Heave, /*id_var_heave*/148);
        InterpretedFrame += InterpretDouble(_Heading, /*id_var_heading*/103); 
        InterpretedFrame_AddToList(InterpretedFrame);

        return 0;
    }
    

}
