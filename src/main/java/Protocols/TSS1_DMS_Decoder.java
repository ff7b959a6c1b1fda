/*
 * Decodes CR LF-terminated text lines that start with ':'. The constructor registers that one-byte
 * marker with a zero block length. InterpretFrame strips the last two bytes and checks the line
 * against a fixed regular expression. When curve plotting is on, it parses hex accelerations and
 * signed decimal heave, roll and pitch and sends them to the shared Encoder. A line that fails the
 * pattern is recorded only as its counter plus "Format error"; otherwise the raw line is recorded
 * whether or not plotting is on.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TSS1_DMS_Decoder extends Decoder{
    private Encoder Encod;
    public TSS1_DMS_Decoder(Encoder Encod) {
        super();
        this.Encod = Encod;
        /* curve handling management */
        final boolean CurvePlotImplemented=true;
        super.SetCurvePlotImplementation(CurvePlotImplemented);
        current_line=0;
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
        // Lenght must be at least 2, or the String constructor throws IndexOutOfBoundsException.
        String sFrame_no_crlf= new String(Decoded_Frame,0, Lenght-2); /* trailing crlf removed */
        double HoriAcc, VertAcc, Roll, Heave, Pitch;
        int Status = 0;
        current_line++;
        // Groups, in order: marker, 2 hex digits of horizontal acceleration, 4 hex digits of
        // vertical acceleration, space, heave sign, 4-digit heave, optional h or H status, roll
        // sign, 4-digit roll, space, pitch sign, 4-digit pitch.
        Pattern p = Pattern.compile("(:)([0-9A-Fa-f]{2})([0-9A-Fa-f]{4})(\\p{Space})(\\p{Punct}?|\\p{Space})(\\d{4})(h?|H)(\\p{Punct}?|\\p{Space})(\\d{4})(\\p{Space})(\\p{Punct}?|\\p{Space})(\\d{4})");
        Matcher m = p.matcher(sFrame_no_crlf);
        // A mismatch returns -1 before anything reaches the Encoder, and the raw line is not
        // recorded.
        if (m.matches() != true){ 
            InterpretedFrame_AddToList(Integer.toString(current_line)+" Format error"); 
            return -1;
        }
        // All parsing happens inside this check, so with plotting off only the raw text is kept.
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
            // Reads four hex digits as 16-bit two's complement; for example, "FFF0" = 65520
            // becomes -16, and then -16×0.01×0.0625 = -0.01.
            if (VertAcc>32767) VertAcc=(VertAcc-65536);

            // For example, "10" = 16 gives 0.16×3.83203125 = 0.613125.
            HoriAcc=(HoriAcc*0.01)*3.83203125;
            VertAcc=(VertAcc*0.01)*0.0625;

            // "0123" gives 1.23. A sign group negates the value only when it is exactly "-", so
            // "+" or a space leaves it positive.
            Heave=Integer.parseInt(sHeave)*0.01;
            if (sHeaveSign.matches("-"))Heave=-Heave;

            
            // 'h' maps to 104 and 'H' to 72, which are their ASCII codes; with no status
            // character, Status stays 0.
            switch(sStatus){
                case "h": Status=104; break;
                case "H": Status=72; break;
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
            Encod.setValue(105, (float) -Pitch, 1); /* draw_id 1 => axis1 x,y,z convention. Pitch id */
            Encod.setValue(725, (float) HoriAcc, 43); /* draw_id 43 => acc_smg2/interval x,y,z convention. id =725 */
            VelnoDexFrame.FrameReady=true;
        }
        // Appended after the Encoder update, so the list holds the same lines that passed the
        // pattern.
        InterpretedFrame_AddToList(sFrame_no_crlf);
        return 0;
 
    }
    final double GMS_2=9.8095378;
    private int current_line;
   
}
