package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**
 * The Class PROTOCOL_NONE_Decoder is the decoder used when no protocol is selected.
 */
public class PROTOCOL_NONE_Decoder extends Decoder
{
	private Encoder Encod;
	
	public PROTOCOL_NONE_Decoder(Encoder Encod)
	{
		this.Encod = Encod;
		SetCurvePlotImplementation(false);
		// The start block length is 0, so the single byte in this array is never compared.
		byte [] Start = new byte[1];
		// get Start Block
		super.DecodeInit(2, 0, Start, 0);
	}

}
