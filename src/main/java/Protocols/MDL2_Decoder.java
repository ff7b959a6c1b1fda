/*
 * Parses text lines carrying heading, pitch, roll and a status character, checking each line
 * against one fixed pattern. Valid lines feed the Encoder curve channels and are logged verbatim;
 * invalid lines log a numbered format error instead.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MDL2_Decoder extends Decoder{
    
    private Encoder Encod;

    /**
     * Counts every line handled, rejected ones included, so error messages carry a 1-based line
     * number.
     */
    private int current_line;
    //Default constructor
    public MDL2_Decoder(Encoder Encod)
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
        
        // The whole line must match, so any extra text fails. For example, H1234P-0150R+0020N
        // gives heading 123.4, pitch -1.50 and roll 0.20.
        Pattern p = Pattern.compile("(H)(\\d{4})(P)([-+])(\\d{4})(R)([-+])(\\d{4})([M,N,E])");
        Matcher m = p.matcher(sFrame_no_crlf);
        
        if (!m.matches())
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
            return -1; //error
        }

        if(GetCurvePlotImplementation())
        {

            
            String sHeading, sPitch, sRoll, sStatus;
            
            sHeading =  m.group(2);
            sPitch =  m.group(5);
            sRoll = m.group(8);
            sStatus = m.group(9);
            
            double Heading = Integer.parseInt(sHeading)*0.1;
            double Pitch = Integer.parseInt(sPitch)*0.01;
            // The matches("-") test is true only for a minus sign, which flips the magnitude.
            if (m.group(4).matches("-"))
                Pitch = -Pitch;
            double Roll = Integer.parseInt(sRoll)*0.01;
            if (m.group(7).matches("-"))
                Roll = -Roll;
            Encod.setValue(103, (float)Heading,1);
            Encod.setValue(104, (float)Roll,1);
            Encod.setValue(105, (float)Pitch,1);
            // The status character is sent as a string, unlike the numeric channels above.
            Encod.setValue(1000, sStatus,1000);
            VelnoDexFrame.FrameReady = true;
        }
			
        InterpretedFrame_AddToList(sFrame_no_crlf);
        return 0;
    }
    
}
