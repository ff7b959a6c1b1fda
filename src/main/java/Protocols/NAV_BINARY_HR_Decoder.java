package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * The Class NAV_BINARY_HR_Decoder.
 */
public class NAV_BINARY_HR_Decoder extends Decoder {
	private Encoder Encod;

	/**
	 * Instantiates a new nav binary HR decoder.
	 *
	 * @param Encod the encod
	 */
	public NAV_BINARY_HR_Decoder(Encoder Encod) {
		// Same 42-byte layout and CRC as the standard binary decoder; only roll and pitch scaling
		// differs.
		this.Encod = Encod;

		SetCurvePlotImplementation(true);

		int Start_Blk_Length = 1;
		byte[] Start_Blk = new byte[Start_Blk_Length];

		Start_Blk[0] = 0x71;

		int Length_Blk = 42;

		DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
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

		// Checksum covers the bytes following the start byte, up to the status byte
		int crc1 = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 40, 1);
		// The CRC runs over bytes 1 to 39 with a 0xffff seed and must equal the 2-byte value at
		// offset 40.
		int crc2 = Compute_CRC16_CCITT_R(Decoded_Frame, 1, 39, 0xffff);
		if (crc1 != crc2) {
			InterpretedFrame = InterpretString("Checksum error");
			return -1;
		}

		double Time_s = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 1, 1);
		// Byte 5 is signed here as well, so values at or above 0x80 lower the time.
		double Time_10us = (double) (Bytes_Frame[5]);
		double Lat = Convert_4Bytes_to_SignedInt(Bytes_Frame, 6, 1) * Math.PI / Math.pow(2, 31);
		double Long = Convert_4Bytes_to_SignedInt(Bytes_Frame, 10, 1) * Math.PI / Math.pow(2, 31);
		float Alt = Convert_4Bytes_to_SignedInt(Bytes_Frame, 14, 1);
		float Heave = Convert_2Bytes_to_SignedInt(Bytes_Frame, 18, 1);

		float NorthSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 20, 1);
		float EastSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 22, 1);
		float DownSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 24, 1);

		// High resolution: roll and pitch span a quarter of the range
		double Roll = Convert_2Bytes_to_SignedInt(Bytes_Frame, 26, 1) * Math.PI/4 / Math.pow(2, 15);
		// With pi/4 over 2^15 the range is about +/-pi/4, for example 16384 gives pi/8.
		double Pitch = Convert_2Bytes_to_SignedInt(Bytes_Frame, 28, 1) * Math.PI/4 / Math.pow(2, 15);
		// Heading and rates keep the full pi scale, unlike roll and pitch.
		double Heading = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 30, 1) * Math.PI / Math.pow(2, 15);

		double XV1RotRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 32, 1) * Math.PI / Math.pow(2, 15);
		double XV2RotRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 34, 1) * Math.PI / Math.pow(2, 15);
		double XV3RotRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 36, 1) * Math.PI / Math.pow(2, 15);

		int Status = (int) (Bytes_Frame[39] & 0xff);

		if (GetCurvePlotImplementation()) {
			Encod.setValue(100, Time_s + Time_10us * 0.01, 31);
			Encod.setValue(124, (float) Lat, 2); // latitude
			Encod.setValue(125, (float) Long, 2); // longitude
			Encod.setValue(126, Alt, 15); // altitude
			// Heave, down speed, pitch and the second and third rates are negated; a sign change
			// in the plots must be made at these lines.
			Encod.setValue(148, -Heave, 15); // heave

			Encod.setValue(136, NorthSpeed, 26); // north speed
			Encod.setValue(137, EastSpeed, 26); // east speed
			Encod.setValue(138, -DownSpeed, 26); // down speed

			Encod.setValue(103, (float) Heading, 2); // yaw
			Encod.setValue(104, (float) Roll, 2); // roll
			Encod.setValue(105, -(float) Pitch, 2); // pitch

			Encod.setValue(114, (float) XV1RotRate, 52); // rx
			Encod.setValue(115, -(float) XV2RotRate, 52); // ry
			Encod.setValue(116, -(float) XV3RotRate, 52); // rz

			Encod.setValue(1000, Status, 1000); // status

			VelnoDexFrame.FrameReady = true;
		}

		InterpretedFrame = "Standard Decoding only";

		InterpretedFrame_AddToList(InterpretedFrame);
		return 0;
	}
	
	@Override
	public String GetFileHeading()
	{
 		return "Standard Decoding only";
	}

}
