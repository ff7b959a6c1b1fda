/*
 * Decodes text frames that start with '$' and carry pitch, roll and heading: each frame has its
 * last two bytes dropped, is counted, checked with NmeaChkMatches, split into fields, and each
 * field's format is checked. Any failure adds a numbered error line and returns -1. A valid frame
 * pushes its three values to the shared Encoder when curve plotting is on, raises
 * VelnoDexFrame.FrameReady, and is added to the text list.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

import RegExp.RegExp_2;

/**
 * The Class PRDID_Decoder decodes PRDID attitude frames.
 */
public class PRDID_Decoder extends Decoder
{
	private Encoder Encod;
	/**
	 * Counts the frames passed to InterpretFrame, rejected ones included, so error lines can say
	 * which frame failed; nothing resets it after construction.
	 */
	private int current_line;
	
	public PRDID_Decoder(Encoder Encod)
	{
		// Set Encoder
		this.Encod = Encod;
		current_line = 0;
		// Set if Decoder have to display Curve
		SetCurvePlotImplementation(true);
		int Start_Blk_Length = 1;
		byte [] Start_Blk = new byte[Start_Blk_Length];
		Start_Blk[0]= 0x24;
		int Length_Blk = 0;
		// get Start Block
		DecodeInit(1, Length_Blk, Start_Blk, Start_Blk_Length);

	}

	@Override
	public int InterpretFrame(byte Decoded_Frame[], int Lenght)
	{
//		    1		PRDID
//		    2		Pitch
//		    3		Roll
//		    4		Heading
		
		// convert byte[] into String, without the trailing <CR><LF>
		String sFrame_no_crlf = new String(Decoded_Frame,0,Lenght-2);

		// Get Protocol
		String ProtocolName = Info.GetProtocolName();

		current_line++;

		if (NmeaChkMatches(sFrame_no_crlf) == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " NMEA checksum error");
			return -1;
		}
		//  Get NMEA parameters from the string
		String[] params = sFrame_no_crlf.replace("*", ",").split(",");
		if (params[0].contentEquals("$PRDID") == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Header error");
			return -1;
		}
		// Check Parameters format
		if (params.length != 5)
		{
			// Five fields are expected: header, pitch, roll, heading, and the checksum that
			// follows '*' once the '*' is turned into a comma.
			InterpretedFrame_AddToList( Integer.toString(current_line) + " Format error");
			return -1;
		}

		if (RegExp_2.is_s_f3pt2(params[1]) == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Pitch format error");
			return -1;
		}
	
		if (RegExp_2.is_s_f3pt2(params[2]) == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) +  " Roll format error");
			return -1;
		}
		
		if (RegExp_2.is_ns_f3pt2(params[3]) == false)
		{
			InterpretedFrame_AddToList(Integer.toString(current_line) + " Heading format error");
			return -1;
		}

        if (GetCurvePlotImplementation())
        {
                // Pitch is sent with its sign flipped; roll goes to a different channel when the
                // protocol name is PRDID_TSS.
                Encod.setValue(0x69, -(new Double(params[1]).floatValue()), 1);
                if (ProtocolName.matches("PRDID_TSS"))
                {
                        Encod.setValue(0x19c, (new Double(params[2]).floatValue()), 1);
                }
                else
                {
                        Encod.setValue(0x68, (new Double(params[2]).floatValue()), 1);
                }
                Encod.setValue(0x67, (new Double(params[3]).floatValue()), 1);

                VelnoDexFrame.FrameReady = true;

        }
		// for text display and log file
		InterpretedFrame_AddToList(sFrame_no_crlf);
		
		return 0;
	}


}
