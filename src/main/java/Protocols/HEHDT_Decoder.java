package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

/**
 * Decoder for checksummed $HEHDT true-heading sentences; it plots the heading on channel 103.
 */
public class HEHDT_Decoder extends Decoder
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
    public HEHDT_Decoder(Encoder Encod)
    {
        this.Encod = Encod;
        SetCurvePlotImplementation(true);
        current_line = 0;
        int Start_Blk_Length = 1;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = '$';
        int Length_Blk = 0;
        // DecodeInit is given a '$' start byte and a length of 0, with mode 1, which delimits
        // frames by their start byte and line end instead of by a fixed size.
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
    public int InterpretFrame (byte[] Decoded_Frame,int Lenght) 
    {    
        // Transform in a string, don't forget to take in account that we've got
        // CR and CRLF added already (we're removing these)
        String sFrame_no_crlf;
        // Lenght must be at least 2, because the two trailing line-end bytes are cut here; a
        // shorter frame makes the String constructor throw.
        sFrame_no_crlf = new String(Decoded_Frame,0,Lenght-2);
        
        // The counter goes up before any check, so the line numbers in error messages count
        // rejected frames as well.
        current_line ++;
        
        // The checksum is checked before splitting, so a corrupted frame is reported as a checksum
        // error and never as a header or format error.
        if(!NmeaChkMatches(sFrame_no_crlf)) 
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) +
                " NMEA checksum error" + ":" + sFrame_no_crlf);
            return -1;
        }
        // Turning '*' into ',' makes the checksum its own field, so "$HEHDT,123.45,T*hh" splits
        // into 4 fields: header, heading, "T" and checksum.
        String params[] = sFrame_no_crlf.replace("*",",").split(",");
        
        if(!params[0].contentEquals("$HEHDT"))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error" + ":" + sFrame_no_crlf );
            return -1;
        }
        
        // HEHDT return 4 parameters:
        if(params.length != 4)
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error" + ":" + sFrame_no_crlf );
            return -1;
        }
        if(!params[2].contentEquals("T"))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error" + ":" + sFrame_no_crlf);
            return -1;
        }
        // An empty heading is rejected here, before the regex, so the error is reported as a
        // format error.
        if(params[1].isEmpty())
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error" + ":" + sFrame_no_crlf);
            return -1;
        }
        // Can be 2,3,4,5 digit format
        if(!RegExp_2.is_ns_fpt2fpt5(params[1]))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error" + ":" + sFrame_no_crlf);
            return -1;
        }
        // Send data to plot ?
        if(GetCurvePlotImplementation())
        {                                 
            // This only runs when plotting is on, and the constructor always turns it on, so a
            // null Encod would throw here on every valid frame.
            Encod.setValue(103, new Double((String)params[1]).floatValue(),1);  // Heading true
            VelnoDexFrame.FrameReady = true;
        }
        
        // Intepreted string
        InterpretedFrame_AddToList(sFrame_no_crlf);
        return 0;
    }
}
