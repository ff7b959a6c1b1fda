/*
 * Decodes one 67-byte binary navigation frame that starts with 'q', using the same flow as the
 * 95-byte decoder. It differs in three ways: latitude and longitude are 4-byte values, there is a
 * single user status word, and it has a shorter layout and CRC span. The constructor registers the
 * frame shape. InterpretFrame checks the CRC, scales the fields, feeds the Encoder plot and
 * appends one CSV row.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class LONG_BIN_NAV_HR_Decoder extends Decoder {
	/**
	 * Set only in the constructor and written only when the plot branch runs.
	 */
	private Encoder Encod;
	
	public LONG_BIN_NAV_HR_Decoder(Encoder Encod) {
		this.Encod = Encod;
    	// Without this, InterpretFrame skips every Encod call and never sets FrameReady.
    	SetCurvePlotImplementation(true);
		int Start_Blk_Length = 1;
		byte[] Start_Blk = new byte[Start_Blk_Length];
		Start_Blk[0] = 'q';
		// 67 bytes = 1 'q' byte + 6 time-tag bytes + 58 field bytes (7..64) + 2 CRC bytes
		// (65..66).
		int Length_Blk = 67;
		DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
	}

	public String GetFileHeading() {
		// Holds 23 columns, in the same order as the appends at the end of InterpretFrame.
		return "Time(s),Lat(°),Long(°),Alt(mm),Heave(mm),NorthSpeed(mm/s),EastSpeed(mm/s),DownSpeed(mm/s),Roll(°),Pitch(°),Heading(°),HeadingRate(°/s),RollRate(°/s),PitchRate(°/s),UserStatus,LatSD(cm),LongSD(cm),NorthSpeedSD(mm/s),EastSpeedSD(mm/s),DownSpeedSD(mm/s),RollSD(°),PitchSD(°),HeadingSD(°)";
	}
	
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
		int crc1, crc2;	
		double TimeTag1_s, TimeTag2_us, Latitude, Longitude, Roll, Pitch, Heading, HeadingRate, RollRate, PitchRate, RollSD, PitchSD, HeadingSD;
		float Altitude, Heave, NorthSpeed, EastSpeed, DownSpeed, LatSD, LongSD, NorthSpeedSD, EastSpeedSD, DownSpeedSD;
		String UserStatus;

		// Check Sum :
		crc1 = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 65, 1);
		// The CRC starts at offset 1 with seed 0xFFFF and is compared with the 2 bytes at 65; a
		// mismatch returns -1 with no plot update and no CSV row.
		crc2 = Compute_CRC16_CCITT_R(Bytes_Frame, 1, 64, 0xFFFF);
		if (crc1 != crc2){
			return -1;
		}
		
		// Time Tag :
		TimeTag1_s = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 1, 1);
		TimeTag2_us = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 5, 1);
		
		// Fields
		Latitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 7, 1) * 180. / Math.pow(2., 31);
		Longitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 11, 1) * 180. / Math.pow(2., 31);
		Altitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 15, 1);
		Heave = Convert_2Bytes_to_SignedInt(Bytes_Frame, 19, 1);
		NorthSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 21, 1);
		EastSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 23, 1);
		DownSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 25, 1);
		// The same 24-bit angle scaling as the longer frame applies: a raw 2^22 gives 90°, and
		// heading below is read unsigned, so it runs from 0 up to just under 360°.
		Roll = Convert_3Bytes_to_SignedInt(Bytes_Frame, 27, 1) * 180. / Math.pow(2., 23);
		Pitch = Convert_3Bytes_to_SignedInt(Bytes_Frame, 30, 1) * 180. / Math.pow(2., 23);
		Heading = Convert_3Bytes_to_UnsignedInt(Bytes_Frame, 33, 1) * 180. / Math.pow(2., 23);
		HeadingRate = Convert_3Bytes_to_SignedInt(Bytes_Frame, 36, 1) * 180. / Math.pow(2., 23);
		RollRate = Convert_3Bytes_to_SignedInt(Bytes_Frame, 39, 1) * 180. / Math.pow(2., 23);
		PitchRate = Convert_3Bytes_to_SignedInt(Bytes_Frame, 42, 1) * 180. / Math.pow(2., 23);
		// One status word printed in hex without leading zeros; it is plotted under id 610 rather
		// than the 600–607 ids used for the six words of the longer frame.
		UserStatus = Integer.toHexString(Convert_4Bytes_to_SignedInt(Bytes_Frame, 45, 1));
		LatSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 49, 1);
		LongSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 51, 1);
		NorthSpeedSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 53, 1);
		EastSpeedSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 55, 1);
		DownSpeedSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 57, 1);
		// A raw 16384 gives 45°, with a range from 0 up to just under 180°.
		RollSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 59, 1) * 90. / Math.pow(2., 15);
		PitchSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 61, 1) * 90. / Math.pow(2., 15);
		HeadingSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 63, 1) * 90. / Math.pow(2., 15);
		
		// Real-Time Curve Plot
		if (GetCurvePlotImplementation()){
			// The second time field adds 1/65536 s per count, so 6554 adds about 0.1 s.
			Encod.setValue(100, TimeTag1_s+TimeTag2_us/Math.pow(2., 16), 31);
			Encod.setValue(124, (float)Latitude, 1);
			Encod.setValue(125, (float)Longitude, 1);
			Encod.setValue(126, Altitude, 12);
			// Negated for the plot only; the CSV row keeps the decoded sign.
			Encod.setValue(148, -Heave, 12);
			Encod.setValue(136, NorthSpeed, 27);
			Encod.setValue(137, EastSpeed, 27);
			Encod.setValue(138, -DownSpeed, 27);
			Encod.setValue(104, (float)Roll, 1);
			Encod.setValue(105, -(float)Pitch, 1);
			Encod.setValue(103, (float)Heading, 1);
			Encod.setValue(111, (float)RollRate, 51);
			Encod.setValue(112, (float)PitchRate, 51);
			Encod.setValue(110, (float)HeadingRate, 51);
			Encod.setValue(610, UserStatus, 1000);
			Encod.setValue(129, LatSD, 15);
			Encod.setValue(130, LongSD, 15);
			Encod.setValue(141, NorthSpeedSD, 27);
			Encod.setValue(142, EastSpeedSD, 27);
			Encod.setValue(143, DownSpeedSD, 27);
			Encod.setValue(108, (float)RollSD, 1);
			Encod.setValue(109, (float)PitchSD, 1);
			Encod.setValue(107, (float)HeadingSD, 1);
			VelnoDexFrame.FrameReady = true;
		}
		
		// Interpreted Real Frame !
		InterpretedFrame = InterpretDouble(TimeTag1_s+TimeTag2_us/Math.pow(2., 16), 6); // %.6f
		InterpretedFrame += InterpretDouble(Latitude);
		InterpretedFrame += InterpretDouble(Longitude);
		InterpretedFrame += InterpretDouble(Altitude);
		InterpretedFrame += InterpretDouble(Heave);
		InterpretedFrame += InterpretDouble(NorthSpeed);
		InterpretedFrame += InterpretDouble(EastSpeed);
		InterpretedFrame += InterpretDouble(DownSpeed);
		InterpretedFrame += InterpretDouble(Roll);
		InterpretedFrame += InterpretDouble(Pitch);
		InterpretedFrame += InterpretDouble(Heading);
		InterpretedFrame += InterpretDouble(HeadingRate);
		InterpretedFrame += InterpretDouble(RollRate);
		InterpretedFrame += InterpretDouble(PitchRate);
		InterpretedFrame += InterpretString(UserStatus);
		InterpretedFrame += InterpretDouble(LatSD);
		InterpretedFrame += InterpretDouble(LongSD);
		InterpretedFrame += InterpretDouble(NorthSpeedSD);
		InterpretedFrame += InterpretDouble(EastSpeedSD);
		InterpretedFrame += InterpretDouble(DownSpeedSD);
		InterpretedFrame += InterpretDouble(RollSD);
		InterpretedFrame += InterpretDouble(PitchSD);
		InterpretedFrame += InterpretDouble(HeadingSD);
		// Rows are added only for frames that passed the CRC; a return of 0 signals success.
		InterpretedFrame_AddToList(InterpretedFrame);
		
		return 0;
	}
}
