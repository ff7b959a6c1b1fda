/*
 * Decodes one 95-byte binary navigation frame that starts with the byte 'q' into position,
 * velocity, attitude, rate, status and standard-deviation values. The constructor registers the
 * frame shape with the inherited decoder through DecodeInit. InterpretFrame then reads the
 * inherited Bytes_Frame buffer at fixed offsets and rejects the frame if its CRC does not match.
 * Scaled values are pushed to the Encoder for live plotting, and one CSV row is built whose column
 * order follows GetFileHeading.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class LONG_BIN_NAV_HR_2_Decoder extends Decoder {
	/**
	 * Receives every plotted value; it is set only in the constructor and used only inside the
	 * plot branch of InterpretFrame.
	 */
	private Encoder Encod;
	
	public LONG_BIN_NAV_HR_2_Decoder(Encoder Encod) {
		this.Encod = Encod;
    	// Turns on the plot branch in InterpretFrame; if it were off, no Encod values would be set
    	// and FrameReady would not be raised.
    	SetCurvePlotImplementation(true);
		int Start_Blk_Length = 1;
		byte[] Start_Blk = new byte[Start_Blk_Length];
		// The 'q' start byte sits at offset 0, which is why the time tag and all fields are read
		// from offset 1 onward.
		Start_Blk[0] = 'q';
		// 95 bytes = 1 start byte + 6 time-tag bytes (1..6) + 86 field bytes (7..92) + 2 CRC bytes
		// (93..94).
		int Length_Blk = 95;
		DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
	}

	public String GetFileHeading() {
		// Holds 28 columns; the appends at the end of InterpretFrame must keep exactly this order,
		// or values land under the wrong heading.
		return "Time(s),Lat(°),Long(°),Alt(mm),Heave(mm),NorthSpeed(mm/s),EastSpeed(mm/s),DownSpeed(mm/s),Roll(°),Pitch(°),Heading(°),HeadingRate(°/s),RollRate(°/s),PitchRate(°/s),SysStatus1,SysStatus2,AlgoStatus1,AlgoStatus2,SensorStatus1,SensorStatus2,LatSD(cm),LongSD(cm),NorthSpeedSD(mm/s),EastSpeedSD(mm/s),DownSpeedSD(mm/s),RollSD(°),PitchSD(°),HeadingSD(°)";
	}
	
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
		int crc1, crc2;	
		double TimeTag1_s, TimeTag2_us, Latitude, Longitude, Roll, Pitch, Heading, HeadingRate, RollRate, PitchRate, RollSD, PitchSD, HeadingSD;
		float Altitude, Heave, NorthSpeed, EastSpeed, DownSpeed, LatSD, LongSD, NorthSpeedSD, EastSpeedSD, DownSpeedSD;
		String SystemStatus1, SystemStatus2, AlgoStatus1, AlgoStatus2, SensorStatus1, SensorStatus2;

		// Check Sum :
		crc1 = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 93, 1);
		// The CRC starts at offset 1 with seed 0xFFFF and excludes the 'q' byte; on a mismatch the
		// method returns -1 before touching the plot values or the CSV list.
		crc2 = Compute_CRC16_CCITT_R(Bytes_Frame, 1, 92, 0xFFFF);
		if (crc1 != crc2){
			return -1;
		}
		
		// Time Tag :
		TimeTag1_s = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 1, 1);
		// This field is added later as a fraction of a second in 1/65536 steps, so 32768 adds 0.5
		// s.
		TimeTag2_us = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 5, 1);
		
		// Fields
		Latitude = Convert_8Bytes_to_SignedInt(Bytes_Frame, 7, 1) * 180. / Math.pow(2., 31) / Math.pow(2., 32);
		Longitude = Convert_8Bytes_to_SignedInt(Bytes_Frame, 15, 1) * 180. / Math.pow(2., 31) / Math.pow(2., 32);
		Altitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 23, 1);
		Heave = Convert_2Bytes_to_SignedInt(Bytes_Frame, 27, 1);
		NorthSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 29, 1);
		EastSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 31, 1);
		DownSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 33, 1);
		// A signed 24-bit raw value times 180/2^23 spans ±180°; a raw 2^22 gives 90°.
		Roll = Convert_3Bytes_to_SignedInt(Bytes_Frame, 35, 1) * 180. / Math.pow(2., 23);
		Pitch = Convert_3Bytes_to_SignedInt(Bytes_Frame, 38, 1) * 180. / Math.pow(2., 23);
		// Read unsigned, so heading runs from 0 up to just under 360°; a raw 2^23 gives 180°.
		Heading = Convert_3Bytes_to_UnsignedInt(Bytes_Frame, 41, 1) * 180. / Math.pow(2., 23);
		HeadingRate = Convert_3Bytes_to_SignedInt(Bytes_Frame, 44, 1) * 180. / Math.pow(2., 23);
		RollRate = Convert_3Bytes_to_SignedInt(Bytes_Frame, 47, 1) * 180. / Math.pow(2., 23);
		PitchRate = Convert_3Bytes_to_SignedInt(Bytes_Frame, 50, 1) * 180. / Math.pow(2., 23);
		// The hex text has no leading zeros, so a raw 0x00000012 becomes "12"; a negative int
		// prints as eight hex digits of its two's-complement form.
		SystemStatus1 = Integer.toHexString(Convert_4Bytes_to_SignedInt(Bytes_Frame, 53, 1));
		SystemStatus2 = Integer.toHexString(Convert_4Bytes_to_SignedInt(Bytes_Frame, 57, 1));
		AlgoStatus1 = Integer.toHexString(Convert_4Bytes_to_SignedInt(Bytes_Frame, 61, 1));
		AlgoStatus2 = Integer.toHexString(Convert_4Bytes_to_SignedInt(Bytes_Frame, 65, 1));
		SensorStatus1 = Integer.toHexString(Convert_4Bytes_to_SignedInt(Bytes_Frame, 69, 1));
		SensorStatus2 = Integer.toHexString(Convert_4Bytes_to_SignedInt(Bytes_Frame, 73, 1));
		// These five deviations are stored unscaled, in the units named in the file heading.
		LatSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 77, 1);
		LongSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 79, 1);
		NorthSpeedSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 81, 1);
		EastSpeedSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 83, 1);
		DownSpeedSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 85, 1);
		// A raw 16-bit value times 90/2^15 spans 0 to just under 180°; a raw 16384 gives 45°.
		RollSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 87, 1) * 90. / Math.pow(2., 15);
		PitchSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 89, 1) * 90. / Math.pow(2., 15);
		HeadingSD = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 91, 1) * 90. / Math.pow(2., 15);
		
		// Real-Time Curve Plot
		if (GetCurvePlotImplementation()){
			Encod.setValue(100, TimeTag1_s+TimeTag2_us/Math.pow(2., 16), 31);
			Encod.setValue(124, (float)Latitude, 1);
			Encod.setValue(125, (float)Longitude, 1);
			Encod.setValue(126, Altitude, 12);
			// Heave, down speed and pitch are negated only for the plot; the CSV row keeps the
			// decoded sign.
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
			Encod.setValue(600, SystemStatus1, 1000);
			Encod.setValue(601, SystemStatus2, 1000);
			Encod.setValue(606, AlgoStatus1, 1000);
			Encod.setValue(607, AlgoStatus2, 1000);
			Encod.setValue(603, SensorStatus1, 1000);
			Encod.setValue(604, SensorStatus2, 1000);
			Encod.setValue(129, LatSD, 15);
			Encod.setValue(130, LongSD, 15);
			Encod.setValue(141, NorthSpeedSD, 27);
			Encod.setValue(142, EastSpeedSD, 27);
			Encod.setValue(143, DownSpeedSD, 27);
			Encod.setValue(108, (float)RollSD, 1);
			Encod.setValue(109, (float)PitchSD, 1);
			Encod.setValue(107, (float)HeadingSD, 1);
			// Raised only after every plot value for this frame is set.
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
		InterpretedFrame += InterpretString(SystemStatus1);
		InterpretedFrame += InterpretString(SystemStatus2);
		InterpretedFrame += InterpretString(AlgoStatus1);
		InterpretedFrame += InterpretString(AlgoStatus2);
		InterpretedFrame += InterpretString(SensorStatus1);
		InterpretedFrame += InterpretString(SensorStatus2);
		InterpretedFrame += InterpretDouble(LatSD);
		InterpretedFrame += InterpretDouble(LongSD);
		InterpretedFrame += InterpretDouble(NorthSpeedSD);
		InterpretedFrame += InterpretDouble(EastSpeedSD);
		InterpretedFrame += InterpretDouble(DownSpeedSD);
		InterpretedFrame += InterpretDouble(RollSD);
		InterpretedFrame += InterpretDouble(PitchSD);
		InterpretedFrame += InterpretDouble(HeadingSD);
		// Adds the finished row; reaching this point means the CRC passed, and the method then
		// returns 0.
		InterpretedFrame_AddToList(InterpretedFrame);
		
		return 0;
	}
}
