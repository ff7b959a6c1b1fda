/*
 * Decodes ASCII $AIPOV sentences carrying attitude, rotation rates, accelerations, position,
 * velocities, true course and status. The constructor registers '$' as the start byte with no
 * fixed length, and InterpretFrame gets each sentence with its two terminator bytes. Checks run in
 * order: NMEA checksum, header text, field count, then a RegExp_2 pattern for each field, and the
 * first failure adds a numbered error line to the interpreted list and returns -1. Only a fully
 * checked sentence is parsed into numbers and stored in the shared Encoder, after which FrameReady
 * is raised and the sentence text is listed.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

/**
 *  AIPOV NMEA INS frame decoder: frames end with 0x0D, 0x0A
 * $AIPOV Data format
 *  1  - UTC Time
 *  2  - Heading in Degrees
 *  3  - Roll in Degrees
 *  4  - Pitch in Degrees
 *  5  - XV1 Rotation Rate
 *  6  - XV2 Rotation Rate
 *  7  - XV3 Rotation Rate
 *  8  - XV1 Linear Acceleration
 *  9  - XV2 Linear Acceleration
 * 10  - XV3 Linear Acceleration
 * 11  - Latitude in Degrees
 * 12  - Longitude in Degrees
 * 13  - Altitude
 * 14  - North Velocity
 * 15  - East Velocity
 * 16  - Vertical Velocity
 * 17  - XV1 Velocity
 * 18  - XV2 Velocity
 * 19  - XV3 Velocity
 * 20  - True Course in Degrees
 * 21  - System Status Bits (in Hex format)
 */

public class AIPOV_Decoder extends Decoder
{   private Encoder Encod;
    /**
     * Counts every sentence passed to InterpretFrame, accepted or rejected, so that error lines
     * carry the sentence number; nothing in this class resets it.
     */
    private int current_line;   

    public AIPOV_Decoder(Encoder Encod)
    {   this.Encod = Encod;
        SetCurvePlotImplementation( true );
        current_line = 0;
        
       // define start sequence characters
       int Start_Blk_Length = 1;
       byte Start_Blk[] = new byte[Start_Blk_Length];
       Start_Blk[0] = (byte)'$'; // 1st byte
       int Length_Blk = 0;
       // Unlike the fixed-length binary decoders, the first argument is 1 and the length is 0;
       // InterpretFrame then expects the last two bytes of each frame to be CR LF.
       DecodeInit( 1, Length_Blk, Start_Blk, Start_Blk_Length );    
    }

    // ************************************
    @Override
    public int InterpretFrame( byte[] Decoded_Frame, int Lenght )
    {
        // Drops the last two bytes (CR LF), so Lenght must be at least 2; the rest of the method
        // works on this text only.
        String sFrame_no_crlf = new String(Decoded_Frame, 0, Lenght-2);

        // Incremented before any check, so rejected sentences advance the count too.
        current_line++;

        if( !NmeaChkMatches(sFrame_no_crlf) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " NMEA checksum error" + sFrame_no_crlf);
            return(-1);
        }     
        // do interpretation
        String[] params = sFrame_no_crlf.replace("*", ",").split(",");
        
        // The header must equal "$AIPOV" exactly; the comparison is case-sensitive.
        if( !params[0].contentEquals("$AIPOV") )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error" + sFrame_no_crlf);
            return(-1);
        }
        
        // Because '*' was turned into ',', the checksum after '*' becomes the last element:
        // "$AIPOV", then fields 1..21 at indexes 1..21, then the checksum at index 22, 23 parts in
        // all.
        if( params.length != 23 )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error" + sFrame_no_crlf);
            return(-1);
        }

        // Every field that is parsed later is pattern-checked first, so a malformed field rejects
        // the whole sentence before any value is stored, and the parses below see only checked
        // text.
        if( !RegExp_2.is_tpt4(params[1]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " UTC Time format error" + sFrame_no_crlf);
            return(-1);
        }

        if( !RegExp_2.is_ns_fpt3(params[2]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading format error:" + sFrame_no_crlf);
            return(-1);
        }

        if( !RegExp_2.is_ns_fpt3(params[13]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Altitude format error:" + sFrame_no_crlf);
            return(-1);
        }

        if( !RegExp_2.is_ns_fpt3(params[20]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " True course format error:" + sFrame_no_crlf);
            return(-1);
        }        
        
        if( !RegExp_2.is_fpt3(params[3]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll SD format error:" + sFrame_no_crlf);
            return(-1);
        }

        if( !RegExp_2.is_fpt3(params[4]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch format error:" + sFrame_no_crlf);
            return(-1);
        }
      
        if( !RegExp_2.is_fpt3(params[5]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " XV1 Rotation Rate format error:" + sFrame_no_crlf);
            return(-1);
        }

        if( !RegExp_2.is_fpt3(params[6]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " XV2 Rotation Rate format error:" + sFrame_no_crlf);
            return(-1);
        }         

        if( !RegExp_2.is_fpt3(params[7]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " XV3 Rotation Rate format error:" + sFrame_no_crlf);
            return(-1);
        }
        
        if( !RegExp_2.is_fpt3(params[14]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " North Speed format error:" + sFrame_no_crlf);
            return(-1);
        }

        if( !RegExp_2.is_fpt3(params[15]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " East Speed format error:" + sFrame_no_crlf);
            return(-1);
        }
        
        if( !RegExp_2.is_fpt3(params[16]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Vertical Speed format error:" + sFrame_no_crlf);
            return(-1);
        }

        if( !RegExp_2.is_fpt3(params[17]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " XV1 Speed format error:" + sFrame_no_crlf);
            return(-1);
        }
        
        if( !RegExp_2.is_fpt3(params[18]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " XV2 Speed format error:" + sFrame_no_crlf);
            return(-1);
        } 

        if( !RegExp_2.is_fpt3(params[19]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " XV3 Speed format error:" + sFrame_no_crlf);
            return(-1);
        }        
   
        if( !RegExp_2.is_fpt2(params[8]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " XV1 Acceleration format error:" + sFrame_no_crlf);
            return(-1);
        }

        if( !RegExp_2.is_fpt2(params[9]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " XV2 Acceleration format error:" + sFrame_no_crlf);
            return(-1);
        }
      
        if( !RegExp_2.is_fpt2(params[10]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " XV3 Acceleration format error:" + sFrame_no_crlf);
            return(-1);
        }

        // Latitude and longitude use their own patterns, separate from the fixed-point checks used
        // for the other fields.
        if( !RegExp_2.is_f2pt8(params[11]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Latitude format error:" + sFrame_no_crlf);
            return(-1);
        }

        if( !RegExp_2.is_f3pt8(params[12]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Longitude format error:" + sFrame_no_crlf);
            return(-1);
        }        
      
        // The status field must pass is_hexa8; it is later stored as text, not converted to a
        // number.
        if( !RegExp_2.is_hexa8(params[21]) )
        {   InterpretedFrame_AddToList(Integer.toString(current_line) + " Status format error:" + sFrame_no_crlf);
            return(-1);
        }

        // All parsed values, and the FrameReady flag, depend on this flag, which the constructor
        // sets to true.
        if( GetCurvePlotImplementation() == true )
        {   
            // The UTC time field is parsed as one decimal number and stored as it is, without
            // being split into hours, minutes and seconds.
            Encod.setValue( 100, new Double(params[1]).floatValue(), 34 );
            
            // curve 1 = heading
            Encod.setValue( 103, new Double(params[2]).floatValue(), 1 );
            // curve 2 = roll
            Encod.setValue( 104, new Double(params[3]).floatValue(), 1 );
            // curve 3 = pitch, sign inverted
            Encod.setValue( 105, -new Double(params[4]).floatValue(), 1 );

            // XV1, XV2, XV3 rotation rates
            Encod.setValue( 114, new Double(params[5]).floatValue(), 51 );
            // The second and third axes are negated, as are pitch, vertical speed and the second
            // and third axis speeds, so these ids hold the opposite sign from the sentence; the
            // first axis keeps its sign.
            Encod.setValue( 115, -new Double(params[6]).floatValue(), 51 );
            Encod.setValue( 116, -new Double(params[7]).floatValue(), 51 );

            //  XV1, XV2, XV3 accelerations
            Encod.setValue( 121, new Double(params[8]).floatValue(), 43 );
            Encod.setValue( 122, -new Double(params[9]).floatValue(), 43 );
            // Latitude and longitude below are stored as Double without floatValue, keeping double
            // precision, unlike every other numeric field.
            Encod.setValue( 123, -new Double(params[10]).floatValue(), 43 );

            // Latitude
            Encod.setValue( 124, new Double(params[11]), 1);        
            // Longitude
            Encod.setValue( 125, new Double(params[12]), 1);         
            // altitude
            Encod.setValue( 126, new Double(params[13]).floatValue(), 11 );

            // North, East, Vertical speed
            Encod.setValue( 136, new Double(params[14]).floatValue(), 21 );
            Encod.setValue( 137, new Double(params[15]).floatValue(), 21 );           
            // Only the vertical speed is negated; north and east speeds keep the sentence's sign.
            Encod.setValue( 138, -new Double(params[16]).floatValue(), 21 );
  
            // XV1, XV2, XV3 speed
            Encod.setValue( 133, new Double(params[17]).floatValue(), 21 );
            Encod.setValue( 134, -new Double(params[18]).floatValue(), 21 );
            Encod.setValue( 135, -new Double(params[19]).floatValue(), 21 );
            
            // curve 4 = true course
            Encod.setValue( 147, new Double(params[20]).floatValue(), 1);        

            // status
            Encod.setValue( 610, params[21], 1000 );
         
            // Raised only after all values of this sentence are stored.
            VelnoDexFrame.FrameReady = true;
        }

        // The sentence text is listed only on success and after the values are stored; a rejected
        // sentence lists its error line instead.
        InterpretedFrame_AddToList(sFrame_no_crlf);
       
        return( 0 );
    }
}
