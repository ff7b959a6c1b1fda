/*
 * Decodes fixed binary attitude frames that start with two 0x90 bytes, reading a status byte and
 * four 16-bit values scaled by 0.01 from the base class's Bytes_Frame buffer. Status, roll,
 * negated pitch, heave and heading go to the Encoder, and with curve plotting on each frame is
 * marked ready.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class HDMS_Decoder extends Decoder {

	private final Encoder Encod;  

	public HDMS_Decoder(Encoder Encod) {
		
		this.Encod = Encod;

		SetCurvePlotImplementation(true);

		int Start_Blk_Length = 2;
		byte[] Start_Blk = new byte[Start_Blk_Length];
		Start_Blk[0] = (byte) 0x90;	// 1001 0000
		Start_Blk[1] = (byte) 0x90;	// 1001 0000

		int Length_Blk = 10;
		super.DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
	}

	@Override
	public String GetFileHeading() {
		return "Standard Decoding only";
	}

	@Override
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
		/**
		 * Breaks the frame into status, roll, pitch, heave and heading
		 * and passes them to the encoder.
		 */
		int Status = Bytes_Frame[0]&0xFF;
		// Roll, pitch and heave are signed, so a raw -1234 gives -12.34.
		double Roll = Convert_2Bytes_to_SignedInt(Bytes_Frame, 2, 0)*0.01;
		double Pitch = Convert_2Bytes_to_SignedInt(Bytes_Frame, 4, 0)*0.01;
		double Heave = Convert_2Bytes_to_SignedInt(Bytes_Frame, 6, 0)*0.01;
		// Heading is read unsigned, so a raw 35999 gives 359.99.
		double Heading = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 8, 0)*0.01;
		if (GetCurvePlotImplementation()) {
			Encod.setValue(1000, Status, 1000);
			Encod.setValue(104, (float)Roll, 1);
			Encod.setValue(105, -(float)Pitch, 1);
			Encod.setValue(148, (float)Heave, 11);
			Encod.setValue(103, (float)Heading, 1);
			VelnoDexFrame.FrameReady = true;
		}

		InterpretedFrame = "Standard Decoding only";
		InterpretedFrame_AddToList(InterpretedFrame);
		return 0;                 // OK
	}
}
