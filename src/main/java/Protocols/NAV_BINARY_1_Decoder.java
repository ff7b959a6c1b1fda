/*
 * Decodes 50-byte frames, registered through DecodeInit with the start block 'q', and checks their
 * 16-bit CRC. On success it feeds scaled navigation values to the Encoder and writes a 15-column
 * text row. A frame whose checksum fails yields only an error text and returns -1, and it is
 * neither listed nor sent to the encoder. Values in the text row keep the sign found in the frame,
 * while several encoder values are negated.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class NAV_BINARY_1_Decoder extends Decoder {

	/** Constructeur de la classe */
	public NAV_BINARY_1_Decoder (Encoder Encod) {
		
		//Encodeur des données
		this.Encod = Encod;

		SetCurvePlotImplementation(true);
		
		int j = 0;
		
		int Start_Blk_Length = 1;
		byte Start_Blk[] = new byte[Start_Blk_Length];

		Start_Blk[j++] = 'q';
		
		int j_1=0,Length_Blk;

		// The checksum in bytes 48 and 49 closes the 50-byte frame.
		Length_Blk = 50;
		
		DecodeInit (j_1, Length_Blk, Start_Blk, Start_Blk_Length);
	}
	
	public String GetFileHeading() {

		String sep =  Info.GetSeparator();

		return "Time(s)"+sep+"Lat(deg)"+sep+"Long(deg)"+sep+"Alt(m)"+sep+"Heave(m)"+sep+"VNorth(cm/s)"+sep+"VEast(cm/s)"+sep+
				"VDown(cm/s)"+sep+"Roll(deg)"+sep+"Pitch(deg)"+sep+"Heading(deg)"+sep+"XV1RotRate(deg/s)"+sep+"XV2RotRate(deg/s)"+
				sep+"XV3RotRate(deg/s)"+sep+"Status";
	}

	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

		// The stored CRC is read from Bytes_Frame while the computed one comes from Decoded_Frame,
		// and they must agree before any field is used.
		int crc1 = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 48, 1);
		int crc2 = Compute_CRC16_CCITT_R(Decoded_Frame, 1, 47, 0xFFFF);

		if (crc1!=crc2) {
			InterpretedFrame = InterpretString("Checksum error");
			return(-1);
		}

		// Whole seconds plus a one-byte fraction weighted 0.01, so 100 s with a fraction byte of
		// 25 gives 100.25; the fraction byte is read as a Java signed byte.
		double Time_s = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 1, 1);
		double Time_10us = Bytes_Frame[5];
		// Eight-byte positions use 2^63 as full scale for 180 degrees, so a raw 2^62 gives 90.0.
		double Lat = Convert_8Bytes_to_SignedInt(Bytes_Frame, 6, 1) * 180.0/Math.pow(2, 63);
		double Long = Convert_8Bytes_to_SignedInt(Bytes_Frame, 14, 1) * 180.0/Math.pow(2, 63);
		float Alt = Convert_4Bytes_to_SignedInt(Bytes_Frame, 22, 1);
		float Heave = Convert_2Bytes_to_SignedInt(Bytes_Frame, 26, 1);
		float NorthSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 28, 1);
		float EastSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 30, 1);
		float DownSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 32, 1);
		// Two-byte angles and rates use 2^15 as full scale for 180, so a raw 8192 gives 45.0.
		double Roll = Convert_2Bytes_to_SignedInt(Bytes_Frame, 34, 1) * 180.0/Math.pow(2, 15);
		double Pitch = Convert_2Bytes_to_SignedInt(Bytes_Frame, 36, 1) * 180.0/Math.pow(2, 15); 
		// Heading alone is unsigned, so it covers 0 up to just under 360, and a raw 49152 gives
		// 270.0.
		double Heading = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 38, 1) * 180.0/Math.pow(2, 15);
		double XV1RotRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 40, 1) * 180.0/Math.pow(2, 15);
		double XV2RotRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 42, 1) * 180.0/Math.pow(2, 15);
		double XV3RotRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 44, 1) * 180.0/Math.pow(2, 15);
		// Masking removes sign extension, so Status stays in 0 to 255.
		int Status = Bytes_Frame[47]&0x000000FF;

		if (GetCurvePlotImplementation()) {
			Encod.setValue(100, Time_s+Time_10us*0.01, 31);
	    	Encod.setValue(124, (float)Lat, 1);
	    	Encod.setValue(125, (float)Long, 1);
	    	Encod.setValue(126, (float)Alt, 15);
	    	// Heave, down speed, pitch and the second and third rates are sent negated, while the
	    	// text row below keeps the raw signs.
	    	Encod.setValue(148, (float)(-Heave), 15);
	    	Encod.setValue(136, (float)NorthSpeed, 26);
	    	Encod.setValue(137, (float)EastSpeed, 26);
	    	Encod.setValue(138, (float)(-DownSpeed), 26);
	    	Encod.setValue(103, (float)Heading, 1);
	    	Encod.setValue(104, (float)Roll, 1);
	    	Encod.setValue(105, (float)(-Pitch), 1);
	    	Encod.setValue(114, (float)(XV1RotRate), 51);
	    	Encod.setValue(115, (float)(-XV2RotRate), 51);
	    	Encod.setValue(116, (float)(-XV3RotRate), 51);
	    	Encod.setValue(1000, Status, 1000);
			VelnoDexFrame.FrameReady = true;
		}	

		InterpretedFrame = InterpretDouble(Time_s+Time_10us*0.01, 6);
		InterpretedFrame += InterpretDouble(Lat);
		InterpretedFrame += InterpretDouble(Long);
		InterpretedFrame += InterpretFloat(Alt);
		InterpretedFrame += InterpretFloat(Heave);
		InterpretedFrame += InterpretFloat(NorthSpeed);
		InterpretedFrame += InterpretFloat(EastSpeed);
		InterpretedFrame += InterpretFloat(DownSpeed);
		InterpretedFrame += InterpretDouble(Roll);
		InterpretedFrame += InterpretDouble(Pitch);
		InterpretedFrame += InterpretDouble(Heading);
		InterpretedFrame += InterpretDouble(XV1RotRate);
		InterpretedFrame += InterpretDouble(XV2RotRate);
		InterpretedFrame += InterpretDouble(XV3RotRate);
		InterpretedFrame += InterpretIntegerAsHex(Status);

		InterpretedFrame_AddToList (InterpretedFrame);

		return (0);
	}
	
	private Encoder Encod;
}
