package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

/**
 * Decoder for checksummed $HYDRO sentences carrying attitude, position, altitude and heave, each
 * plotted on its own channel.
 */
public class HYDROGRAPHY_Decoder extends Decoder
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
    public HYDROGRAPHY_Decoder(Encoder Encod)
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
    public int InterpretFrame (byte[] Decoded_Frame, int Lenght)
    {
        // Transform in a string, don't forget to take in account that we've got
        // CR and CRLF added already (we're removing these)
        String sFrame_no_crlf;
        // Cuts the two trailing line-end bytes; Lenght must be at least 2.
        sFrame_no_crlf = new String(Decoded_Frame,0,Lenght-2);

        current_line ++;

        if(!NmeaChkMatches(sFrame_no_crlf))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) +
                " NMEA checksum error");
            return -1;
        }

        // After '*' becomes ',', a sentence has 9 fields: header, heading, roll, pitch, latitude,
        // longitude, altitude, heave and checksum.
        String params[] = sFrame_no_crlf.replace("*",",").split(",");

        if(!params[0].contentEquals("$HYDRO"))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error");
            return -1;
        }

        // HYDROGRAPHY return 9 parameters:
        if(params.length != 9)
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Format error");
            return -1;
        }

        // Fields are checked in the order heading, roll, pitch, altitude, heave, latitude,
        // longitude, so the first field that fails decides the error text.
        if(!RegExp_2.is_fpt3(params[1]))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading format error");
            return -1;
        }

        if(!RegExp_2.is_fpt3(params[2]))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Roll format error");
            return -1;
        }

        if(!RegExp_2.is_fpt3(params[3]))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch format error");
            return -1;
        }

        if(!RegExp_2.is_fpt3(params[6]))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Altitude format error");
            return -1;
        }

        if(!RegExp_2.is_fpt3(params[7]))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Heave format error");
            return -1;
        }

        // Latitude and longitude use the 7-decimal pattern, while the other fields use the
        // 3-decimal one.
        if(!RegExp_2.is_fpt7(params[4]))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Latitude format error");
            return -1;
        }

        if(!RegExp_2.is_fpt7(params[5]))
        {
            InterpretedFrame_AddToList(Integer.toString(current_line) + " Longitude format error");
            return -1;
        }

        // Data acquired, send data to plot ?
        if(GetCurvePlotImplementation())
        {
            // Heading
            Encod.setValue(103, new Double((String)params[1]).floatValue(),1);  // Heading true
            // Roll
            Encod.setValue(104, new Double((String)params[2]).floatValue(),1);  // Roll
            // Pitch
            Encod.setValue(105, new Double((String)params[3]).floatValue(),1);  // Pitch
            // Latitude
            Encod.setValue(124, new Double((String)params[4]),1); // Latitude
            Encod.setValue(125, new Double((String)params[5]),1); // Longitude
            // Altitude
            Encod.setValue(126, new Double((String)params[6]).floatValue(),11);  // Altitude
            //Heave
            Encod.setValue(148, new Double((String)params[7]).floatValue(),11);  // Heave
            // FrameReady is set only after all seven values have been written, so a frame is
            // flagged only once it is complete.
            VelnoDexFrame.FrameReady = true;
        }

        // Intepreted string
        InterpretedFrame_AddToList(sFrame_no_crlf);
        return 0;
    }
}
