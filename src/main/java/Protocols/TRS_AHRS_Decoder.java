/*
 * Decodes two binary frame types tagged with the ASCII headers $REP (72 bytes) and $OPE (34
 * bytes). The constructor registers both with the base Decoder, and InterpretFrame tells them
 * apart only by the length it receives. Each branch reads two-byte fields from the inherited
 * Bytes_Frame at fixed offsets and converts angle counts from radians to degrees. It then appends
 * a text line of tag, timing and hex status words to the base class list. The constructor passes
 * false to SetCurvePlotImplementation, and every Encoder call sits behind
 * GetCurvePlotImplementation.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class TRS_AHRS_Decoder extends Decoder {
    public TRS_AHRS_Decoder(Encoder Encod) {
        this.Encod=Encod;
        super.SetCurvePlotImplementation(CurvePlotNotImplemented);    
        /*Frame having to be decoded */
        final int Start_Blk_Length=0x04;
        byte[] Start_Blk_n1=new  byte [Start_Blk_Length];
        Start_Blk_n1[0]=(byte)'$';
        Start_Blk_n1[1]=(byte)'R';
        Start_Blk_n1[2]=(byte)'E';
        Start_Blk_n1[3]=(byte)'P';
        final int Length_Blk_n1= REP_BLOCK_LENGTH;
        byte[] Start_Blk_n2=new  byte [Start_Blk_Length];
        Start_Blk_n2[0]=(byte)'$';
        Start_Blk_n2[1]=(byte)'O';
        Start_Blk_n2[2]=(byte)'P';
        Start_Blk_n2[3]=(byte)'E';
        final int Length_Blk_n2= OPE_BLOCK_LENGTH;
        // Registers both tags with the same four-byte start length; each tag gets its own block
        // length.
        DecodeInit(0x00,Length_Blk_n1,Start_Blk_n1,Start_Blk_Length);
        DecodeInit(0x00,Length_Blk_n2,Start_Blk_n2,Start_Blk_Length);
    }
    public String GetFileHeading(){
        String sep=Info.GetSeparator();
        /* determine title header */
        String Title="$XXX"+sep+"Time_CPtr"+sep+"Delay"+sep+"Command"+sep+"State"+sep+"Synthesis"+sep+"Datas\n";
        return Title;
    }
   
    @Override
    public int InterpretFrame(byte[] Detected_Frame,int Length) {
        Integer Command, State, Synthesis ;
        float Heading,Roll,Pitch ;
        float Heading_Std,Roll_Std,Pitch_Std ;
        float Time_Cptr, Delay ;
        /*$REP parsing. nbb 72 bytes */
        if (Length==REP_BLOCK_LENGTH){
            // In $REP, State sits before Command (offsets 6, then 8); $OPE uses the reverse order.
            Command = Convert_2Bytes_to_SignedInt(Bytes_Frame,8, 1);
            State = Convert_2Bytes_to_SignedInt(Bytes_Frame,6, 1);
            // Counts are 1e-4 radian each, converted to degrees; raw 1000 gives 0.1 rad ≈ 5.7296°.
            Heading = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,10, 1) * 1.0e-4 * 180.0/Math.PI); 
            Roll = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,12, 1) * 1.0e-4 * 180.0/Math.PI); 
            Pitch = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,14, 1) * 1.0e-4 * 180.0/Math.PI);  

            InterpretedFrame= InterpretString("$REP");
            InterpretedFrame+= InterpretString("N/A");
            InterpretedFrame+= InterpretString("N/A");
            // Command and State are written as hex, while the angles go only to the Encoder.
            InterpretedFrame+=  InterpretIntegerAsHex(Command.intValue());
            InterpretedFrame+= InterpretIntegerAsHex(State.intValue());
            InterpretedFrame+=InterpretString("N/A");
            if (super.GetCurvePlotImplementation()) {
                Encod.setValue(103, Heading, 2/*draw_id convention*/);
                Encod.setValue(104, Roll, 2/*draw_id convention*/);
                Encod.setValue(105, Pitch, 2/*draw_id convention*/);
                VelnoDexFrame.FrameReady=true;
            }
            super.InterpretedFrame_AddToList(InterpretedFrame);
        }
        /*$OPE parsing. nbb 34 bytes */
        if (Length==OPE_BLOCK_LENGTH){
            Command =  Convert_2Bytes_to_SignedInt(Bytes_Frame,6, 1);
            State = Convert_2Bytes_to_SignedInt(Bytes_Frame,8, 1);
            Synthesis = Convert_2Bytes_to_SignedInt(Bytes_Frame,10, 1);
            // $OPE angle counts are 2e-4 radian each; raw 1000 gives 0.2 rad ≈ 11.459°.
            Heading = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,12, 1) * 2.0e-4 * 180.0/Math.PI); 
            Roll = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,16, 1) * 2.0e-4 * 180.0/Math.PI); 
            Pitch = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,20, 1) * 2.0e-4 * 180.0/Math.PI); 
            // Each standard deviation sits two bytes after its angle (14, 18, 22), and the angles
            // sit at 12, 16, 20.
            Heading_Std = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,14, 1) * 2.0e-4 * 180.0/Math.PI);     
            Roll_Std = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,18, 1) * 2.0e-4 * 180.0/Math.PI);  
            Pitch_Std = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,22, 1) * 2.0e-4 * 180.0/Math.PI); 
            // Time counts in steps of 0.1 and Delay in steps of 0.2; a raw value of 250 gives 25.0
            // and 50.0 respectively.
            Time_Cptr =(float) (Convert_2Bytes_to_SignedInt(Bytes_Frame,26, 1)*0.1);
            Delay = (float)(Convert_2Bytes_to_SignedInt(Bytes_Frame,28, 1)*0.2);

            InterpretedFrame= InterpretString("$OPE");
            InterpretedFrame+= InterpretFloat(Time_Cptr);
            InterpretedFrame+= InterpretFloat(Delay);
            InterpretedFrame+=  InterpretIntegerAsHex(Command.intValue());
            InterpretedFrame+= InterpretIntegerAsHex(State.intValue());
            InterpretedFrame+= InterpretIntegerAsHex(Synthesis.intValue());

            if (super.GetCurvePlotImplementation()) {
                Encod.setValue(103, Heading, 2/*draw_id convention*/);
                // Standard deviations use ids 107–109, each four above the id of its angle
                // (103–105).
                Encod.setValue(107, Heading_Std, 2/*draw_id convention*/);
                Encod.setValue(104, Roll, 2/*draw_id convention*/);
                Encod.setValue(108, Roll_Std, 2/*draw_id convention*/);
                Encod.setValue(105, Pitch, 2/*draw_id convention*/);
                Encod.setValue(109, Pitch_Std, 2/*draw_id convention*/);
                VelnoDexFrame.FrameReady=true;
            }
            super.InterpretedFrame_AddToList(InterpretedFrame);
        }
        return 0;
    }
    private static final boolean CurvePlotNotImplemented = false;
    /**
     * Used both to register the frame and to pick the branch in InterpretFrame, so changing it
     * moves both together.
     */
    public static final int REP_BLOCK_LENGTH=72;
    public static final int OPE_BLOCK_LENGTH=34;
    private Encoder Encod;
}
