package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * The Class PEGASE_CMS_Decoder.
 */
public class PEGASE_CMS_Decoder extends Decoder {

	private Encoder Encod;

	/**
	 * Instantiates a new pegase CMS decoder.
	 *
	 * @param Encod the encod
	 */
	public PEGASE_CMS_Decoder(Encoder Encod) {
		// Frames are 56 bytes and are found by three leading zero bytes.
		this.Encod = Encod;
		SetCurvePlotImplementation(true);

		int Start_Blk_Length = 3;
		byte[] Start_Blk = new byte[Start_Blk_Length];

		Start_Blk[0] = 0x00;
		Start_Blk[1] = 0x00;
		Start_Blk[2] = (byte) 000;

		int Length_Blk = 58 - 2;

		DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
	}

	/**
	 * Gets the file heading.
	 *
	 * @return the file heading
	 */
	@Override
	public String GetFileHeading() {
		String sep = Info.GetSeparator();
		return "BlockValidity" + sep + "Heading(°)" + sep + "EMLog Speed(m/s)" + sep + "Roll(°)" + sep + "Pitch(°)"
				+ sep + "Latitude(°)" + sep + "Longitude(°)" + sep + "Depth(m)" + sep + "XV1RotRate(°/s)" + sep
				+ "XV2RotRate(°/s)" + sep + "XV3RotRate(°/s)" + sep + "XV1Speed(m/s)";
	}

	/**
	 * Creates the interpreted frame. The final field of the frame is the interpreted
	 * data decoded from the frame. Typical the user just needs to override this routine.
	 *
	 * @param Decoded_Frame the decoded frame
	 * @param Lenght length of frame
	 * @return 0 if no error, -1 if error
	 */
	@Override
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

		// A zero fourth byte marks the block as not valid
		int block_notvalid = 0;
		// The first three bytes are the zero marker, so byte 3 alone decides whether the block is
		// valid.
		if (Bytes_Frame[3] == 0x00)
			block_notvalid = 1;

		// The block validity word is read from bytes 0 to 3, marker included.
		long blkval = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 0, 1);

		float heading = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 4, 1) * 0.01);
		float emlogspeed = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 8, 1) * 0.01);
		float roll = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 12, 1) * 0.01);
		float pitch = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 16, 1) * 0.01);

		// The value is in hundredths of an arc-second, for example 16200000 * 0.01 / 3600 = 45
		// degrees.
		double latitude = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 20, 1) * 0.01 / 3600.0);
		double longitude = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 24, 1) * 0.01 / 3600.0);

		// Bytes 32 to 39 must all be zero, otherwise the frame is in error
		int error = 0;
		// Any non-zero byte in 32 to 39 makes the frame an error.
		for (int j = 32; j < 40; j++) {
			if (Bytes_Frame[j] != 0) {
				error = 1;
			}
		}

		// Rates use a 0.5 step, unlike the 0.01 step of the other fields.
		float xv1rate = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 40, 1) * 0.5);
		float xv2rate = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 44, 1) * 0.5);
		float xv3rate = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 48, 1) * 0.5);
		float xv1speed = (float) (Convert_4Bytes_to_SignedInt(Bytes_Frame, 52, 1) * 0.01);

		// Error frames still return 0 but add no list entry and no plot values.
		if (error == 1) {
			InterpretedFrame = InterpretString("ERROR");
			return 0;
		}

		InterpretedFrame = InterpretIntegerAsInt((int) blkval);
		InterpretedFrame += InterpretFloat(heading, 103);
		InterpretedFrame += InterpretFloat(emlogspeed, 241);
		InterpretedFrame += InterpretFloat(roll, 104);
		InterpretedFrame += InterpretFloat(pitch, 105);

		InterpretedFrame += InterpretDouble(latitude, 124);
		InterpretedFrame += InterpretDouble(longitude, 125);
		

		float fDepth = 0;
		long lDepth = 0;
		// Depth is scaled to metres only for a valid block; otherwise the raw word is shown in hex
		// and plotted unscaled.
		if (block_notvalid == 0) {
			fDepth = (float) (Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 28, 1) * 0.01);
			InterpretedFrame += InterpretFloat(fDepth, 126);
		} else {
			lDepth = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 28, 1);
			InterpretedFrame += InterpretIntegerAsHex((int) lDepth);		
		}

		InterpretedFrame += InterpretFloat(xv1rate, 114);
		InterpretedFrame += InterpretFloat(xv2rate, 115);
		InterpretedFrame += InterpretFloat(xv3rate, 116);
		InterpretedFrame += InterpretFloat(xv1speed, 133);

		if (GetCurvePlotImplementation()) {
			Encod.setValue(103, heading, 1); // yaw
			// Roll and the first and third rates are negated for plotting only; the text output
			// keeps the sign as received.
			Encod.setValue(104, -roll, 1);// roll sign reversing
			Encod.setValue(105, pitch, 1); // pitch

			Encod.setValue(241, emlogspeed, 21); // emlog speed
			Encod.setValue(124, latitude, 1); // latitude
			Encod.setValue(125, longitude, 1); // longitude
			if (block_notvalid == 0) {
				Encod.setValue(126, fDepth, 11); // depth
			} else {
				Encod.setValue(126, lDepth, 11); // depth
			}

			Encod.setValue(114, -xv1rate, 51); // xv1 sign reversing
			Encod.setValue(115, xv2rate, 51);
			Encod.setValue(116, -xv3rate, 51); // xv3  sign reversing
			Encod.setValue(133, xv1speed, 51);


			VelnoDexFrame.FrameReady = true;
		}
		InterpretedFrame_AddToList(InterpretedFrame);
		return 0;
	}

}
