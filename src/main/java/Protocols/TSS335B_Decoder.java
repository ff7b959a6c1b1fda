/*
 * Decodes CR LF-terminated text lines that start with ':', using the same field layout and scaling
 * as TSS1_DMS_Decoder. The difference is the status character, which must be a space or '?'. The
 * constructor registers the one-byte marker with a zero block length. InterpretFrame strips CR LF,
 * checks the whole line against a regular expression and, while curve plotting is on, parses and
 * pushes the values to the shared Encoder before recording the raw line. A pattern failure records
 * the line counter with "Format error", a bad status records "Status format error", and both
 * return -1.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TSS335B_Decoder extends Decoder {
    private Encoder Encod;
    public TSS335B_Decoder(Encoder Encod) {
        super();
        this.Encod = Encod;
        final boolean CurvePlotImplemented=true;
        super.SetCurvePlotImplementation(CurvePlotImplemented);
        
        int Start_Blk_Length;
        byte[] Start_Blk;
        /* start character of the frame */
        Start_Blk_Length=1; 
        Start_Blk=new  byte [Start_Blk_Length];
        Start_Blk[0]=(byte)':';
        int Length_Blk=0;
        DecodeInit(0x01,Length_Blk,Start_Blk,Start_Blk_Length);
    }
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
       
        // Lenght below 2 makes the String constructor throw IndexOutOfBoundsException.
        String sFrame_no_crlf= new String(Decoded_Frame,0, Lenght-2); /* trailing crlf removed */
        double HoriAcc, VertAcc, Roll, Heave, Pitch;
        int Status = 0;
        // Incremented on every call, including calls that fail.
        current_line++;
        
        // Group 7 (status) and group 8 (roll sign) are each an optional punctuation character or a
        // space; the other groups match the TSS1 layout.
        Pattern p = Pattern.compile("(:)([0-9A-Fa-f]{2})([0-9A-Fa-f]{4})(\\p{Space})(\\p{Punct}?|\\p{Space})(\\d{4})(\\p{Punct}?|\\p{Space})(\\p{Punct}?|\\p{Space})(\\d{4})(\\p{Space})(\\p{Punct}?|\\p{Space})(\\d{4})");
        Matcher m = p.matcher(sFrame_no_crlf);
        // On mismatch, nothing reaches the Encoder and the raw line is not recorded.
        if (m.matches() != true){
            super.InterpretedFrame_AddToList(Integer.toString(current_line)+" Format error");
            return -1;
        }
        if (super.GetCurvePlotImplementation()) {
            String sHoriAcc=m.group(2); 
            String sVertAcc=m.group(3);

            String sHeaveSign=m.group(5);
            String sHeave=m.group(6);
            String sStatus=m.group(7);
            String sRollSign=m.group(8);
            String sRoll=m.group(9);
            String sPitchSign=m.group(11);
            String sPitch=m.group(12);

            HoriAcc=Integer.parseInt(sHoriAcc,16);
            if (HoriAcc>256) HoriAcc=(HoriAcc-512);
            VertAcc=Integer.valueOf(sVertAcc, 16).intValue();       
            // Four hex digits are treated as 16-bit two's complement; "FFF0" = 65520 becomes -16,
            // which scales to -16×0.01×0.0625 = -0.01.
            if (VertAcc>32767) VertAcc=(VertAcc-65536);

            // "10" = 16 gives 0.16×3.83203125 = 0.613125.
            HoriAcc=(HoriAcc*0.01)*3.83203125;
            VertAcc=(VertAcc*0.01)*0.0625;

            Heave=Integer.parseInt(sHeave)*0.01;
            // Negates only when the sign group is exactly "-".
            if (sHeaveSign.matches("-"))Heave=-Heave;

           
            // A space maps to 32 and '?' to 63 (their ASCII codes).
            switch(sStatus){
                case " ": Status=32; break;
                case "?": Status=63; break;
                // Any other status, including an empty one, returns before any Encoder call and
                // without recording the raw line.
                default: super.InterpretedFrame_AddToList("Status format error"); return -1;
            }

            Roll=Integer.parseInt(sRoll)*0.01;
            if (sRollSign.matches("-")) Roll=-Roll;
            Pitch=Integer.parseInt(sPitch)*0.01;
            if (sPitchSign.matches("-"))Pitch=-Pitch;

            Encod.setValue(123, (float) VertAcc, 43); /* draw_id 43 => acc_smg2/interval x,y,z convention. id =123 */
            Encod.setValue(148, (float) Heave, 11); /* draw_id 11 => heave convention. id =148 */
            Encod.setValue(1003, Status, 1000); /* draw_id 1000 =>  arbitrary value convention. Status id */
            Encod.setValue(104, (float) Roll, 1); /* draw_id 1 => axis1 x,y,z convention. Roll id */
            // Pitch is negated before encoding, while roll is not.
            Encod.setValue(105, -(float) Pitch, 1); /* draw_id 1 => axis1 x,y,z convention. Pitch id */
            Encod.setValue(725, (float) HoriAcc, 43); /* draw_id 43 => acc_smg2/interval x,y,z convention. id =725 */
            VelnoDexFrame.FrameReady=true;
        }
        // Reached only when the pattern matched and either plotting is off or the status was
        // valid.
        InterpretedFrame_AddToList(sFrame_no_crlf);
        return 0;
    }
    final double GMS_2=9.8095378;
    private int current_line;
}
