/*
 * Decodes 90-byte frames, registered through DecodeInit with the start block 0x24 0xAA, into 24
 * text columns and, when curve plotting is on, into numbered encoder values. InterpretFrame first
 * pulls every field from the inherited Bytes_Frame at fixed offsets. It then builds the text row
 * in heading order and pushes the same quantities into the Encoder given to the constructor.
 * Finally it raises the shared VelnoDexFrame.FrameReady flag and adds the row to the list.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class NAVIGATION_LONG_Decoder extends Decoder {

	/** Constructeur de la classe */
	public NAVIGATION_LONG_Decoder (Encoder Encod) {
		
		//Encodeur des données
		this.Encod = Encod;

		// Enables the block in InterpretFrame that feeds the encoder and sets FrameReady.
		SetCurvePlotImplementation(true);
		
		int j = 0;
		
		int Start_Blk_Length = 2;
		byte Start_Blk[] = new byte[Start_Blk_Length];
		Start_Blk[j++] = 0x24;
		Start_Blk[j++] = (byte) 0xAA;
		
		int j_1=0,Length_Blk;

		// Two marker bytes plus 88 bytes of payload; the last field, AltStd, ends at byte 89.
		Length_Blk = 90;
		
		DecodeInit (j_1, Length_Blk, Start_Blk, Start_Blk_Length);
	}
	
	public String GetFileHeading() {

		String sep =  Info.GetSeparator();

		// These headings list 24 columns, matching the 24 values InterpretFrame appends, including
		// three speed standard deviations. Keep the two in step when editing either.
		return "UserStatus"+sep+
			   "AlgoStatusLSB"+sep+"AlgoStatusMSB"+sep+"Head"+sep+
		       "Roll"+sep+"Pitch"+sep+"NorthSpeed"+sep+"EastSpeed"+sep+
			   "VertSpeed"+sep+"Lat"+sep+"Long"+sep+"Alt"+sep+
		       "Hours"+sep+"Minutes"+sep+"Seconds"+sep+
			   "HeadindStd"+sep+"RollStd"+sep+"PitchStd"+sep+
			   "NorthSpeedStd"+sep+"EastSpeedStd"+sep+"VertSpeedStd"+sep+
		       "LatStd"+sep+"LongStd"+sep+"AltStd";
	}

	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

		// Offsets start at 2, just past the two-byte start marker, and every field is four bytes
		// wide.
		long UserStatus = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 2, 1);
		long AlgoStatusLSB = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 6, 1);
		long AlgoStatusMSB = Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 10, 1);
		float Heading = Convert_4Bytes_to_Float(Bytes_Frame, 14, 1);
		float Roll = Convert_4Bytes_to_Float(Bytes_Frame, 18, 1);
		float Pitch = Convert_4Bytes_to_Float(Bytes_Frame, 22, 1);
		float northspeed = Convert_4Bytes_to_Float(Bytes_Frame, 26, 1);
		float eastspeed = Convert_4Bytes_to_Float(Bytes_Frame, 30, 1);
		float vertspeed = Convert_4Bytes_to_Float(Bytes_Frame, 34, 1);
		Integer LatInc =  Convert_4Bytes_to_SignedInt(Bytes_Frame, 38, 1);
		// A raw 2^30 gives 90.0 degrees; the result goes through float, so it keeps only float
		// precision even though it is stored in a double.
		double Lat = (float) (LatInc*180./Math.pow(2,31));
		Integer LongInc =  Convert_4Bytes_to_SignedInt(Bytes_Frame, 42, 1);
		double Longitude = (float) (LongInc*180./Math.pow(2,31));
		float Altitude = Convert_4Bytes_to_Float(Bytes_Frame, 46, 1);
		// Packed time: hours(5 bits), minutes(6), seconds(6), milliseconds(10)
		int timemem=(int) Convert_4Bytes_to_UnsignedInt(Bytes_Frame, 50, 1);
		// Hours use the unsigned shift so bit 31 is not copied down, and the other masks clear bit
		// 31 first, so the signed shift does no harm there. For example, 0x6BD6BE80 gives 13 h, 30
		// min, 45 s and 500 ms, so sec becomes 45.5. The lowest five bits are not read.
		int heures=(0xf8000000&timemem)>>>27;
		int minutes=(0x07e00000&timemem)>>21;
		int secondes=(0x001f8000&timemem)>>15;
		int msecondes=(0x00007fe0&timemem)>>5;
		float sec= (float) (secondes+msecondes*0.001);
		float HeadingStd = Convert_4Bytes_to_Float(Bytes_Frame, 54, 1);
		float RollStd = Convert_4Bytes_to_Float(Bytes_Frame, 58, 1);
		float PitchStd = Convert_4Bytes_to_Float(Bytes_Frame, 62, 1);
		float northspeedStd = Convert_4Bytes_to_Float(Bytes_Frame, 66, 1);
		float eastspeedStd = Convert_4Bytes_to_Float(Bytes_Frame, 70, 1);
		float vertspeedStd = Convert_4Bytes_to_Float(Bytes_Frame, 74, 1);
		float LatStd = Convert_4Bytes_to_Float(Bytes_Frame, 78, 1);
		float LongStd = Convert_4Bytes_to_Float(Bytes_Frame, 82, 1);
		float AltStd = Convert_4Bytes_to_Float(Bytes_Frame, 86, 1);

		// The first assignment replaces the previous frame's row, and the three status words are
		// printed in hex.
		InterpretedFrame = InterpretLongAsHex(UserStatus);
		InterpretedFrame += InterpretLongAsHex(AlgoStatusLSB);
		InterpretedFrame += InterpretLongAsHex(AlgoStatusMSB);
		InterpretedFrame += InterpretFloat(Heading, 103);
		InterpretedFrame += InterpretFloat(Roll, 104);
		InterpretedFrame += InterpretFloat(Pitch, 105);
		InterpretedFrame += InterpretFloat(northspeed, 136);
		InterpretedFrame += InterpretFloat(eastspeed, 137);
		InterpretedFrame += InterpretFloat(vertspeed, 138);
		InterpretedFrame += InterpretDouble(Lat, 124);
		InterpretedFrame += InterpretDouble(Longitude, 125);
		InterpretedFrame += InterpretFloat(Altitude, 126);
		InterpretedFrame += InterpretIntegerAsInt(heures);
		InterpretedFrame += InterpretIntegerAsInt(minutes);
		InterpretedFrame += InterpretFloat(sec, 6);
		InterpretedFrame += InterpretFloat(HeadingStd, 107);
		InterpretedFrame += InterpretFloat(RollStd, 108);
		InterpretedFrame += InterpretFloat(PitchStd, 109);
		InterpretedFrame += InterpretFloat(northspeedStd, 141);
		InterpretedFrame += InterpretFloat(eastspeedStd, 142);
		InterpretedFrame += InterpretFloat(vertspeedStd, 143);
		InterpretedFrame += InterpretFloat(LatStd, 129);
		InterpretedFrame += InterpretFloat(LongStd, 130);
		InterpretedFrame += InterpretFloat(AltStd, 131);

		// Each quantity goes to the encoder under the same number it was given in the text step,
		// with a second code per group; the status words are sent as hex strings, and the time
		// fields are not sent.
		if (GetCurvePlotImplementation()) {
			Encod.setValue(103, Heading, 2);
	    	Encod.setValue(104, Roll, 2);
	    	Encod.setValue(105, Pitch, 2);
	    	Encod.setValue(136, northspeed, 21);
	    	Encod.setValue(137, eastspeed, 21);
	    	Encod.setValue(138, vertspeed, 21);
	    	Encod.setValue(124, Lat, 1);
	    	Encod.setValue(125, Longitude, 1);
	    	Encod.setValue(126, Altitude, 11);
	    	Encod.setValue(107, HeadingStd, 2);
	    	Encod.setValue(108, RollStd, 2);
	    	Encod.setValue(109, PitchStd, 2);
	    	Encod.setValue(141, northspeedStd, 21);
	    	Encod.setValue(142, eastspeedStd, 21);
	    	Encod.setValue(143, vertspeedStd, 21);
	    	Encod.setValue(129, LatStd, 1);
	    	Encod.setValue(130, LongStd, 1);
	    	Encod.setValue(131, AltStd, 11);
	    	Encod.setValue(610, Long.toHexString(UserStatus), 1000);
	    	Encod.setValue(606, Long.toHexString(AlgoStatusLSB), 1000);
	    	Encod.setValue(607, Long.toHexString(AlgoStatusMSB), 1000);
			// Set only after all twenty-one values are in the encoder.
			VelnoDexFrame.FrameReady = true;
		}	

		// The row is listed whether or not the encoder block ran.
		InterpretedFrame_AddToList (InterpretedFrame);

		return (0);
	}
	
	private Encoder Encod;
}
