/*
 * Parses text sentences that start with '$' (0x24) and end in a two-byte line terminator. It
 * checks each sentence's checksum, header, field count and the number format of every field, and
 * reports each problem as a numbered line in the base list. When curve plotting is on, a valid
 * $INDYN sentence with position, attitude, rates and speed is pushed value by value into the
 * shared Encoder. The sentence is then flagged ready on VelnoDexFrame before its text is listed.
 * current_line counts every frame handed in, so messages refer to the frame's position in the
 * stream.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

public class INDYN_Decoder extends Decoder {
   
    private Encoder Encod;
    /**
     * Running count of frames passed to InterpretFrame. It starts at 0 and this class never resets
     * it.
     */
    private int current_line;
    
    public INDYN_Decoder(Encoder Encod) {
       
        this.Encod = Encod;
     
        // Enables plotting, which InterpretFrame checks before writing values into Encod.
        SetCurvePlotImplementation(true);
        current_line = 0;
        
        int Start_Blk_Length = 1;
        
        byte[] Start_Blk = new byte[Start_Blk_Length];
        
        Start_Blk[0] = (byte) 0x24;
                
        int Length_Blk = 0; // variable length
        
        // Registers a single frame type, passing 1 and length 0 where the binary decoders pass 0
        // and a fixed size.
        DecodeInit(1,Length_Blk,Start_Blk,Start_Blk_Length);
        
    }
    

   
    @Override
    public int InterpretFrame(byte[] Decoded_Frame,int Lenght) {
        
        // Drops the last two bytes, the line ending, so Lenght must be at least 2; the bytes are
        // decoded with the platform default charset.
        String sFrame_no_crlf = new String(Decoded_Frame,0,(Lenght-2));
       
        // Incremented before any check, so rejected frames also advance the count and each error
        // line carries the frame's position.
        current_line += 1;
        
        if(!NmeaChkMatches(sFrame_no_crlf))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " NMEA checksum error");
            return -1;
        }    
        else // Here the checksum is OK
        {
            // Turning '*' into ',' makes the checksum after '*' the last field: '$INDYN', plus ten
            // values, plus the checksum gives 12 fields.
            String [] params = sFrame_no_crlf.replace("*",",").split(",");
            
            if(!params[0].contentEquals("$INDYN"))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error");
                return -1;
            }    
            else if(params.length != 12)
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt8(params[1]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Latitude format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt8(params[2]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Longitude format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt3(params[3]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Altitude format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt3(params[4]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt3(params[5]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt3(params[6]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt3(params[7]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading rate format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt3(params[8]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll rate format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt3(params[9]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch rate format error");
                return -1;
            }
            else if(!RegExp_2.is_fpt3(params[10]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " XV1 Speed format error");
                return -1;
            }
                       
           
            else if(GetCurvePlotImplementation())
            {
                // Position, attitude, rates and speed go to the plot
                Encod.setValue(124, new Double(params[1]),  1);
                // Latitude and longitude are passed as Double, keeping full precision, while the
                // other values are narrowed to float.
                Encod.setValue(125, new Double(params[2]),  1);
            
                Encod.setValue(126, new Double(params[3]).floatValue(), 11);
                
                Encod.setValue(103, new Double(params[4]).floatValue(),  1);
                Encod.setValue(104, new Double(params[5]).floatValue(),  1);
                Encod.setValue(105, new Double(params[6]).floatValue(),  1);
                    
                Encod.setValue(110, new Double(params[7]).floatValue(), 51);
                Encod.setValue(111, new Double(params[8]).floatValue(), 51);
                Encod.setValue(112, new Double(params[9]).floatValue(), 51);
                    
                Encod.setValue(133, new Double(params[10]).floatValue(), 21);

                // Raised only after all ten values have been set in Encod.
                VelnoDexFrame.FrameReady = true;
                
                // Both branches list the sentence text without its line ending.
                InterpretedFrame_AddToList(sFrame_no_crlf);
            }
            
            else
            {
                InterpretedFrame_AddToList(sFrame_no_crlf);
            }
        }          
        
        // Reached only on success; every error path returns -1 after listing its message.
        return 0;
    }
}
