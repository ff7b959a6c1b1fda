/*
 * Turns 47-byte frames into one text row of 22 separated values; the constructor passes a one-byte
 * start block, 0x02, and a length of 47 to the inherited DecodeInit. InterpretFrame reads each
 * field at a fixed offset from the inherited Bytes_Frame buffer, scales it, appends it to
 * InterpretedFrame, and hands the finished row to InterpretedFrame_AddToList. GetFileHeading lists
 * the column titles in the same order as the values are appended, so a change to one needs the
 * same change in the other.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class NAVIGATION_HDLC_Decoder extends Decoder {

	/** Constructeur de la classe */
	public NAVIGATION_HDLC_Decoder (Encoder Encod) {
		
		//Encodeur des données
		this.Encod = Encod;

		// Curve plotting is off, and InterpretFrame here never writes to the encoder, so this
		// decoder only yields text rows.
		SetCurvePlotImplementation(false);
		
		int j = 0;
		
		int Start_Blk_Length = 1;
		byte Start_Blk[] = new byte[Start_Blk_Length];
		Start_Blk[j++] = 0x02;
		
		int j_1=0,Length_Blk;

		// The frame spans bytes 0 to 46: the start byte, the fields up to byte 44, and the
		// checksum in bytes 45 and 46.
		Length_Blk = 47;
		
		DecodeInit (j_1, Length_Blk, Start_Blk, Start_Blk_Length);
	}
	
	
	public String GetFileHeading() {

		String sep =  Info.GetSeparator();

		return "Start"+sep+"Time"+sep+"Reserved"+sep+"Latitude"+sep+"Longitude"+sep+"Altitude"+sep+"Heave"+sep+
				"North speed"+sep+"East speed"+sep+"Down speed"+sep+"Heading"+sep+"Reserved"+sep+"Roll"+sep+"Reserved"+sep+"Pitch"+
				sep+"Reserved"+sep+"Heading rate"+sep+"Roll rate"+sep+"Pitch rate"+sep+"Source"+sep+"Reserved"+sep+"Checksum";
	}

	/**
	 * Reads from the inherited Bytes_Frame, not from the Decoded_Frame argument, and always
	 * returns 0.
	 */
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

		String sep =  Info.GetSeparator();

		Long Time;
		Integer Latitude,Longitude,Altitude,Heave,NSpeed,ESpeed,DSpeed,Heading,Roll,Pitch,HRate,RRate,PRate;
		Byte Reserved1,Reserved2,Reserved3,Reserved4,Reserved5,Source;
		Integer CRC;

		Byte Header = Bytes_Frame[0];
		// Assigning instead of appending clears the row left by the previous frame; Byte.toString
		// prints signed decimal, so the marker 0x02 shows as 2.
		InterpretedFrame = Header.toString();
		InterpretedFrame += sep;

		Time = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 1, 1);
		// Dividing by 2*2^31 = 2^32 maps the full 32-bit count onto 0 to 16.384 s, so a raw 2^31
		// gives 8.192; a negative result is wrapped back into that range.
		double _Time = Time.longValue()*16.384/(2*Math.pow(2, 31));
		if (_Time < 0.0) _Time += 16.384;
		InterpretedFrame += InterpretFloat ((float)_Time, 6);

		Reserved1 = Bytes_Frame[4];
		// Raw bytes go out as signed decimals with the separator added by hand, so a byte 0xFF
		// prints as -1.
		InterpretedFrame += Reserved1.toString();
		InterpretedFrame += sep;

		Latitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 5, 1);
		// Angles use 2^31-1 as full scale for 180 degrees, so a raw 2^30 gives about 90.0.
		double _Latitude = Latitude.intValue()/(Math.pow(2, 31)-1)*180.0;
		InterpretedFrame += InterpretFloat ((float)_Latitude, 124);

		Longitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 9, 1);
		double _Longitude = Longitude.intValue()/(Math.pow(2, 31)-1)*180.0;
		InterpretedFrame += InterpretFloat ((float)_Longitude, 125);

		Altitude = Convert_4Bytes_to_SignedInt(Bytes_Frame, 13, 1);
		// Altitude, heave and the three speeds are stored in hundredths, so a raw 12345 becomes
		// 123.45.
		double _Altitude = Altitude.intValue()/100.0;
		InterpretedFrame += InterpretFloat ((float)_Altitude, 126);

		Heave = Convert_2Bytes_to_SignedInt(Bytes_Frame, 17, 1);
		double _Heave = Heave.intValue()/100.0;
		InterpretedFrame += InterpretFloat ((float)_Heave, 148);

		NSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 19, 1);
		double _NSpeed = NSpeed.intValue()/100.0;
		InterpretedFrame += InterpretFloat ((float)_NSpeed, 136);

		ESpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 21, 1);
		double _ESpeed = ESpeed.intValue()/100.0;
		InterpretedFrame += InterpretFloat ((float)_ESpeed, 137);

		DSpeed = Convert_2Bytes_to_SignedInt(Bytes_Frame, 23, 1);
		double _DSpeed = DSpeed.intValue()/100.0;
		InterpretedFrame += InterpretFloat ((float)_DSpeed, 138);

		Heading = Convert_4Bytes_to_SignedInt(Bytes_Frame, 25, 1);
		double _Heading = Heading.intValue()/(Math.pow(2, 31)-1)*180.0;
		InterpretedFrame += InterpretFloat ((float)_Heading, 103);

		Reserved2 = Bytes_Frame[28];
		InterpretedFrame += Reserved2.toString();
		InterpretedFrame += sep;

		Roll = Convert_4Bytes_to_SignedInt(Bytes_Frame, 29, 1);
		double _Roll = Roll.intValue()/(Math.pow(2, 31)-1)*180.0;
		InterpretedFrame += InterpretFloat ((float)_Roll, 104);

		Reserved3 = Bytes_Frame[32];
		InterpretedFrame += Reserved3.toString();
		InterpretedFrame += sep;

		Pitch = Convert_4Bytes_to_SignedInt(Bytes_Frame, 33, 1);
		double _Pitch = Pitch.intValue()/(Math.pow(2, 31)-1)*180.0;
		InterpretedFrame += InterpretFloat ((float)_Pitch, 105);

		Reserved4 = Bytes_Frame[36];
		InterpretedFrame += Reserved4.toString();
		InterpretedFrame += sep;

		HRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 37, 1);
		// Rates use 2^15 as full scale for 90, so a raw 16384 gives 45.0.
		double _HRate = HRate.intValue()/(Math.pow(2, 15))*90.0;
		InterpretedFrame += InterpretFloat ((float)_HRate, 110);

		RRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 39, 1);
		double _RRate = RRate.intValue()/(Math.pow(2, 15))*90.0;
		InterpretedFrame += InterpretFloat ((float)_RRate, 111);

		PRate = Convert_2Bytes_to_SignedInt(Bytes_Frame, 41, 1);
		double _PRate = PRate.intValue()/(Math.pow(2, 15))*90.0;
		InterpretedFrame += InterpretFloat ((float)_PRate, 112);

		Source = Bytes_Frame[43];
		InterpretedFrame += Source.toString();
		InterpretedFrame += sep;

		Reserved5 = Bytes_Frame[44];
		InterpretedFrame += Reserved5.toString();
		InterpretedFrame += sep;

		// The last two bytes are read as an unsigned number and printed as an integer.
		CRC = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 45, 1);
		InterpretedFrame += InterpretIntegerAsInt(CRC.intValue());

		InterpretedFrame_AddToList (InterpretedFrame);

		return (0);
	}
	
	private Encoder Encod;
}
