/*
 * Parses text lines carrying heading, pitch and roll, checking each line against one fixed
 * pattern. Valid lines feed the Encoder curve channels and are logged verbatim; invalid lines log
 * a numbered format error instead.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MDL_TRIM_CUBE_Decoder extends Decoder{
    
    private Encoder Encod;

    /**
     * Counts every line handled, rejected ones included, so error messages carry a 1-based line
     * number.
     */
    private int current_line;
    //Default constructor
    public MDL_TRIM_CUBE_Decoder(Encoder Encod)
    {	
        this.Encod = Encod;
        SetCurvePlotImplementation(true);
        current_line = 0;
        
        int Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = (byte) 0x48;  
        int Length_Blk = 0;
        
        
        DecodeInit(1, Length_Blk, Start_Blk, Start_Blk_Length);
    }
        		
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
        int Status=0;
		
        // Drops the last two bytes of the frame; a length below 2 makes the String constructor
        // throw.
        String sFrame_no_crlf = new String (Decoded_Frame,0,Lenght-2); //strip end_blk
        current_line++;
        
        // The whole line must match and no trailing status character is allowed. For example,
        // H0450P+0100R-0025 gives heading 45.0, pitch 1.00 and roll -0.25.
        Pattern p = Pattern.compile("(H)(\\d{4})(P)([-+])(\\d{4})(R)([-+])(\\d{4})");
        Matcher m = p.matcher(sFrame_no_crlf);
        
        if (!m.matches())
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
            return -1; //error
        }

        if(GetCurvePlotImplementation())
        {

            
            String sHeading, sPitch, sRoll;
            
            sHeading =  m.group(2);
            sPitch =  m.group(5);
            sRoll = m.group(8);
            
            double Heading = Integer.parseInt(sHeading)*0.1;
            double Pitch = Integer.parseInt(sPitch)*0.01;
            // A minus sign in group 4 or 7 flips the magnitude; a plus sign leaves it unchanged.
            if (m.group(4).matches("-"))
                Pitch = -Pitch;
            double Roll = Integer.parseInt(sRoll)*0.01;
            if (m.group(7).matches("-"))
                Roll = -Roll;
            Encod.setValue(103, (float)Heading,1);
            Encod.setValue(104, (float)Roll,1);
            Encod.setValue(105, (float)Pitch,1);
            // Raised only after all three channels for this line are written.
            VelnoDexFrame.FrameReady = true;
        }
			
        InterpretedFrame_AddToList(sFrame_no_crlf);
        return 0;
    }
    
}
