/*
 * Parses text lines carrying heading, pitch, roll, three signed rate fields and a D or E status
 * character. InterpretFrame matches the whole line against one pattern and turns each sign and
 * digit group into a scaled value. When curve plotting is on, it maps the status character to a
 * number, writes attitude, rates and status to the Encoder, and raises FrameReady. Accepted lines
 * are logged verbatim; rejected lines log an error and return -1.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MINIFOG_OTG_MSG8_Decoder extends Decoder{
    
    private Encoder Encod;

    /**
     * This field is not set in the constructor; as an int it starts at 0 and counts every line,
     * failed ones included.
     */
    private int current_line;
    //Default constructor
    public MINIFOG_OTG_MSG8_Decoder(Encoder Encod)
    {	
        this.Encod = Encod;
        SetCurvePlotImplementation(true);
        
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
        
        // The group (E?|D?) can match nothing, so a line without a status character still passes
        // the pattern; that case is refused only by the default switch case inside the curve
        // branch.
        Pattern p = Pattern.compile("(H)(\\d{4})(P)([-+])(\\d{4})(R)([-+])(\\d{4})(X)([-+])(\\d{4})(Y)([-+])(\\d{4})(Z)([-+])(\\d{4})(E?|D?)");
        Matcher m = p.matcher(sFrame_no_crlf);
        
        if (!m.matches())
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
            return -1; //error
        }

        if(GetCurvePlotImplementation())
        {

            
            String sHeading, sPitchSign, sPitch, sRollSign, sRoll, sHeadingRateSign, sHeadingRate, sPitchRateSign, sPitchRate; 
            String sRollRateSign, sRollRate, sStatus;
            
            sHeading =  m.group(2);
            sPitchSign = m.group(4);
            sPitch =  m.group(5);
            sRollSign = m.group(7);
            sRoll = m.group(8);
            // The X, Y and Z fields feed the heading, pitch and roll rates, in that order.
            sHeadingRateSign =  m.group(10);
            sHeadingRate = m.group(11);
            sPitchRateSign = m.group(13);
            sPitchRate = m.group(14);
            sRollRateSign = m.group(16);
            sRollRate = m.group(17);            
            sStatus = m.group(18);
            
            // D and E map to 68 and 69 for channel 1025. Any other value, the empty match
            // included, logs an error and returns -1 without logging the line.
            switch(sStatus)
            {
                case "D":
                {
                    Status = 68;
                    break;
                }    
                case "E":
                {
                    Status = 69;
                    break;
                }        
                default:  
                {
                    InterpretedFrame_AddToList("Status format error"); 
                    return -1;
                }  
            }
            double Heading = Integer.parseInt(sHeading)*0.1;
            // Pitch and roll use 0.1 per count here and the rates use 0.01, so P+0012 gives 1.2
            // and Y-0020 gives -0.20.
            double Pitch = Integer.parseInt(sPitch)*0.1;
            if (sPitchSign.matches("-"))
                Pitch = -Pitch;
            double Roll = Integer.parseInt(sRoll)*0.1;
            if (sRollSign.matches("-"))
                Roll = -Roll;
            double HeadingRate = Integer.parseInt(sHeadingRate)*0.01;
            if (sHeadingRateSign.matches("-"))
                HeadingRate = -HeadingRate;
            double PitchRate = Integer.parseInt(sPitchRate)*0.01;
            if (sPitchRateSign.matches("-"))
                PitchRate = -PitchRate;
            double RollRate = Integer.parseInt(sRollRate)*0.01;
            if (sRollRateSign.matches("-"))
                RollRate = -RollRate;
            
            Encod.setValue(103, (float)Heading,1);
            // Pitch and pitch rate are negated before sending, so the 1.2 above is plotted as
            // -1.2; heading, roll and their rates keep their sign.
            Encod.setValue(105, -(float)Pitch,1);
            Encod.setValue(104, (float)Roll,1);
            
            Encod.setValue(110, (float)HeadingRate,51);
            Encod.setValue(112, -(float)PitchRate,51);
            Encod.setValue(111, (float)RollRate,51);
            Encod.setValue(1025, Status,1000);
            
            VelnoDexFrame.FrameReady = true;
        }
			
        // Every matched line reaches this point when plotting is off, since the status check runs
        // only inside the curve branch.
        InterpretedFrame_AddToList(sFrame_no_crlf);
        return 0;
    }
    
}
