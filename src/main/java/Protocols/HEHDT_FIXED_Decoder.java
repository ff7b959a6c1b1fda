package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

/**
 * Variant of the $HEHDT decoder for sentences without a checksum that may have an empty heading
 * field.
 */
public class HEHDT_FIXED_Decoder extends Decoder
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
    public HEHDT_FIXED_Decoder(Encoder Encod)
    {
        this.Encod = Encod;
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
    public int InterpretFrame (byte[] Decoded_Frame,int Lenght) 
    {        
        // Transform in a string, don't forget to take in account that we've got
        // CR and CRLF added already (we're removing these)
        String sFrame_no_crlf;
        // Cuts the two trailing line-end bytes; Lenght must be at least 2.
        sFrame_no_crlf = new String(Decoded_Frame,0,Lenght-2);
        
        current_line ++;
        
        // Nothing checks the checksum here; '*' is only a separator, so the valid form
        // "$HEHDT,x,T" gives exactly 3 fields.
        String params[] = sFrame_no_crlf.replace("*",",").split(",");

        if(!params[0].contentEquals("$HEHDT"))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error");
            return -1;
        }
        
        // HEHDT return 3 parameters:
        if(params.length != 3)
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
            return -1;
        }
        if(!params[2].contentEquals("T"))
        {
            InterpretedFrame_AddToList(params[0] + " Format error" + ":" +sFrame_no_crlf);
            return -1;
        }
        // A missing heading becomes -999.99 instead of being rejected, so it is still plotted, as
        // a value that can be picked out.
        if(params[1].isEmpty())
            params[1] = "-999.99";  // No true heading, fix one.
        else if(!RegExp_2.is_ns_f3pt1(params[1])) // Can be 3 int digits, decimal point, 1 fractional digit
        {
            InterpretedFrame_AddToList(params[0] + " Format error" + ":" + sFrame_no_crlf);
            return -1;
        }
        // Send data to plot ?
        if(GetCurvePlotImplementation())
        {            
            // The value here is either the -999.99 placeholder or a heading that passed
            // is_ns_f3pt1, so the Double parse cannot fail.
            Encod.setValue(103, new Double((String)params[1]).floatValue(),1);  // Heading true
            VelnoDexFrame.FrameReady = true;
        }

        // Intepreted string
        InterpretedFrame_AddToList(sFrame_no_crlf);
        return 0;
    }
}
