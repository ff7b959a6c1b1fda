package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes $HEHDT heading sentences and $HEROT rate of turn sentences.
 * The last decoded heading is plotted together with each $HEROT sentence.
 */
public class HEHDT_HEROT_Decoder extends Decoder
{
    /// Reference to encoder used if plots are needed
    private Encoder Encod;
    /// Line decoded counter
    private int current_line;

    /**
     * @brief Constructor
     * @param Encod Pointer to the initialised encoder. If you don't have any encoder
     * set to null. But plots can't be used with a null encoder
     */
    public HEHDT_HEROT_Decoder(Encoder Encod)
    {
        this.Encod = Encod;
        // HEHDT is required
        SetCurvePlotImplementation(true);
        current_line = 0;
        int Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = '$';
        int Length_Blk = 0;
        DecodeInit (1, Length_Blk, Start_Blk,Start_Blk_Length);
    }

    /**
     * @brief Overload this method to interpret decoded frame, it will be applied
     * on each decoded frame
     * @param Decoded_Frame Binary array including the frame to be interpreted
     * @param Lenght Insteresting number of bytes within the Decoded_Frame array
     * @return <0 if can't decode frame
     */
    @Override
    public int InterpretFrame (byte[] Decoded_Frame, int Lenght)
    {
        // Transform in a string, don't forget to take in account that we've got
        // CR and CRLF added already (we're removing these)
        String sFrame_no_crlf;
        // Cuts the two trailing line-end bytes; Lenght must be at least 2.
        sFrame_no_crlf = new String(Decoded_Frame,0,Lenght-2);

        current_line++;
        // The split happens before the checksum check, but its fields are only used after that
        // check passes.
        String params[] = sFrame_no_crlf.replace("*",",").split(",");

        if(!NmeaChkMatches(sFrame_no_crlf))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) +
                " NMEA checksum error");
            return -1;
        }

        /// HEHDT case
        if(params[0].contentEquals("$HEHDT"))
        {
            // HEHDT return 4 parameters:
            if(params.length != 4)
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
                return -1;
            }
            if(!params[2].contentEquals("T"))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
                return -1;
            }
            if(params[1].isEmpty())
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error:");
                return -1;
            }
            if(!RegExp_2.is_ns_fpt2fpt5(params[1]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading format error");
                return -1;
            }

            // Heading
            if(GetCurvePlotImplementation())
                HEHDT_heading = params[1];            

            // Intepreted string
            InterpretedFrame_AddToList(sFrame_no_crlf);
        }
        /// HEROT case
        else
        {
            if(!params[0].contentEquals("$HEROT"))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error");
                return -1;
            }            
            // HEROT return 4 parameters:
            if(params.length != 4)
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
                return -1;
            }
            if(!RegExp_2.is_fpt2fpt4(params[1]))
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading rate of turn format error");
                return -1;
            }
            // Both alternatives can be empty, so this pattern accepts "A", "V" or an empty status
            // field.
            Pattern p = Pattern.compile("(A?|V?)");
            Matcher m = p.matcher(params[2]);
            if(!m.matches())
            {
                InterpretedFrame_AddToList(Integer.toString(current_line) + " Valid status field format error");
                return -1;
            }
            // Send data to plot ?
            if(GetCurvePlotImplementation())
            {
                // Status code 0 means an empty field; 0x41 and 0x56 are the ASCII codes of 'A' and
                // 'V'.
                int Status_HRPVal=0x00;
                if("A".equals(params[2]))
                    Status_HRPVal=0x41;
                if("V".equals(params[2]))
                    Status_HRPVal=0x56;
                // Heading
                Encod.setValue(103, new Double(HEHDT_heading).floatValue(),1);  // Heading true
                // Rate of turn, converted from per minute to per second
                Encod.setValue(110, new Double((String)params[1]).floatValue()/60.0, 51);
                // Valid State
                Encod.setValue(1025, Status_HRPVal, 1000);
                VelnoDexFrame.FrameReady = true;
            }

            // Intepreted string
            InterpretedFrame_AddToList(sFrame_no_crlf);
        }

        return 0;
    }

    /// @brief Last HEHDT heading decoded
    private String HEHDT_heading = "0";
}
