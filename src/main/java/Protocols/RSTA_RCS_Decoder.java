package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/* Class which describes the RSTA RCS Decoder */
public class RSTA_RCS_Decoder extends Decoder {

	 /* This is link to the memory recording all decoded variables for scope display. */
    private Encoder Encod;

	/*******************************************************************************/
	/*                VARIABLES  												   */
	/*******************************************************************************/
	/** This is the Latitude of the RSTA RCS (in °). */
	float Latitude;
	/** This is the Longitude of the RSTA RCS (in °). */
	float Longitude;
	/** This is the Altitude of the RSTA RCS (in m). */
	float Altitude;
	/** This is the Heading of the RSTA RCS (in °). */
	float Heading;
	/** This is the Roll of the RSTA RCS (in °). */
	float Roll;
	/** This is the Pitch of the RSTA RCS (in °). */
	float Pitch;
	/** This is the Course of the RSTA RCS (in °). */
	float Course;
	/** This is the GroundSpeed of the RSTA RCS (in m/s). */
	float GroundSpeed;
	/** This is the UpSpeed of the RSTA RCS (in m/s). */
	float UpSpeed;

	/** This is the Latitude Standard deviation of the RSTA RCS  (in °). */
	float Latitude_Std;
	/** This is the Longitude Standard deviation of the RSTA RCS  (in °). */
	float Longitude_Std;
	/** This is the Altitude Standard deviation of the RSTA RCS  (in m). */
	float Altitude_Std;
	/** This is the Heading Standard deviation of the RSTA RCS  (in °). */
	float Heading_Std;
	/** This is the Roll Standard deviation of the RSTA RCS  (in °). */
	float Roll_Std;
	/** This is the Pitch Standard deviation of the RSTA RCS  (in °). */
	float Pitch_Std;
	/** This is the GroundSpeed Standard deviation of the RSTA RCS  (in m/s). */
	float GroundSpeed_Std;
	/** This is the UpSpeed Standard deviation of the RSTA RCS  (in m/s). */
	float UpSpeed_Std;

	/*******************************************************************************/
	/*                STATIC PUBLIC VARIABLES  										   */
	/*******************************************************************************/
	/**
	 * This is the length  (in Byte including head and tail) of a RSTA RCS frame.
	 */
	public static final int DATABLOCK_LENGTH = 70;

	/**
	 * This is Id Position command.
	 */
	public static final int POSITION_COMMAND_ID = 5;
	/**
	 * This is Id Attitude command.
	 */
	public static final int ATTITUDE_COMMAND_ID = 6;
	/**
	 * This is Id Track command.
	 */
	public static final int TRACK_COMMAND_ID = 7;



	/**
	===========================================================================
	Public Method RSTA_RCS_Decoder :
	===========================================================================
	Descriptions:
	 constructor of RSTA RCS Decoder class
	Input:
	 - Encod : the current encoder
	 */
    public RSTA_RCS_Decoder (Encoder Encod) {


        // The encoder is kept so each decoded value can also be stored for the scope display,
        // keyed by a numeric channel id.
        this.Encod = Encod;
		// Curve plotting is on for this decoder, so every InterpretFrame call also pushes values
		// to the encoder.
		SetCurvePlotImplementation(true);

		// Frames are found by a single 0x7E start byte and a fixed length of DATABLOCK_LENGTH
		// bytes, head and tail included.
		int Start_Blk_Length = 1;
		byte [] Start_Blk = new byte[Start_Blk_Length];
		// This is the start of each RSTA RCS frame.
		Start_Blk[0] = 0x7E;
		// Initialisation of the parent class with the current parameters
		DecodeInit(0, DATABLOCK_LENGTH, Start_Blk, Start_Blk_Length);
	} // End of method RSTA_RCS_Decoder


	/**
	 ===========================================================================
	 Public Method GetFileHeading :
	 ===========================================================================
	 Descriptions:
	  builds the column heading of the output file
	 Return:
	  the heading, columns separated by the current separator
	 */
	@Override
	public String GetFileHeading() {

        final String sep = Info.GetSeparator();
		return	"RSTA_RCS"+sep+
				"Lat(°)"+sep+"Long(°)"+sep+"Alt(m)"+sep+"Head(°)"+sep+
				"Roll(°)"+sep+"Pitch(°)"+sep+"Course(°)"+sep+"GroundSpd(m/s)"+sep+"UpSpd(m/s)";
	} // End of method GetFileHeading

    /**
    ===========================================================================
    Public Method InterpretFrame :
    ===========================================================================
    Descriptions:
      InterpretFrame translates the bytes frame into a string of characters which is
      then send back to the VelnoDexFrame class.\n
      This method deals with a RSTA RCS frame, ie read the bytes contained in the frame,
      extract meaningful information which is interpreted according to the user choice.
      The string is completed once the track frame has been received.
    Input:
      .
    Return:
      0
    */
    @Override
	public int InterpretFrame(byte [] Detected_Frame, int Length) {

		// Only the track frame ends a record; position and attitude frames just refresh the stored
		// fields.
		boolean EndOfFrame = false;
		// The command id is read from bytes 1 and 2 and picks which field layout applies below.
		final int Command_Id = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 1, 1);
		long Time = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 3, 1);
		// The counter counts down, so it is turned into a rising value as 2^32 - 1 - raw, the
		// 32-bit bitwise complement; raw 0 gives 4294967295 and raw 4294967295 gives 0.
		Time = (long) (Math.pow(2, 32)) - Time - 1; // Reverse the time counter

		switch(Command_Id) {

		case POSITION_COMMAND_ID:
			// The cast to int turns the unsigned 4-byte value into a two's complement signed one,
			// so southern or western values come out negative. With 23 fractional bits, raw
			// 8388608 gives 1.0°.
			Latitude = FixedPointToFloat((int) Convert_4Bytes_to_UnsignedInt(Detected_Frame, 7, 1), 23);
			Longitude = FixedPointToFloat((int) Convert_4Bytes_to_UnsignedInt(Detected_Frame, 11, 1), 23);
			Altitude = FixedPointToFloat((int) Convert_4Bytes_to_UnsignedInt(Detected_Frame, 15, 1), 15);
			// The cast to short makes the 2-byte value signed; with 7 fractional bits raw 128
			// gives 1.0 and raw 0xFFFF gives -0.0078125.
			Latitude_Std = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 19, 1), 7);
			Longitude_Std = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 21, 1), 7);
			Altitude_Std = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 23, 1), 7);

			if (GetCurvePlotImplementation()) {
				// The channel ids here match the ones given to InterpretDouble below, so the plot
				// and text output refer to the same quantity.
				Encod.setValue(124, Latitude, 1);
				Encod.setValue(125, Longitude, 1);
				Encod.setValue(126, Altitude, 11);
				Encod.setValue(129, Latitude_Std, 11);
				Encod.setValue(130, Longitude_Std, 11);
				Encod.setValue(131, Altitude_Std, 11);
			} // End of test GetCurvePlotImplementation
			break;

		case ATTITUDE_COMMAND_ID:
			// In this layout heading is at byte 7, pitch at byte 9 and roll at byte 11, with their
			// deviations at 13, 15 and 17 in the same order.
			Heading = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 7, 1), 7);
			Roll    = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 11, 1), 7);
			// Pitch has its sign flipped here, so both the plot and the text output carry the
			// inverted value.
			Pitch   = -FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 9, 1), 7);
			Heading_Std = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 13, 1), 7);
			Roll_Std    = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 17, 1), 7);
			Pitch_Std   = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 15, 1), 7);
			if (GetCurvePlotImplementation()) {
				// Store values in Encoder in order to send them to the GraphicDisplay :
				Encod.setValue(103, Heading, 1);
				Encod.setValue(104, Roll, 1);
				Encod.setValue(105, Pitch, 1);
				Encod.setValue(107, Heading_Std, 1);
				Encod.setValue(108, Roll_Std, 1);
				Encod.setValue(109, Pitch_Std, 1);
			} // End of test GetCurvePlotImplementation
			break;

		case TRACK_COMMAND_ID:
			Course = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 7, 1), 7);
			// Speeds use 15 fractional bits, so raw 32768 gives 1.0 m/s; their deviations use 12
			// bits, so raw 4096 gives 1.0 m/s.
			GroundSpeed = FixedPointToFloat((int) Convert_4Bytes_to_UnsignedInt(Detected_Frame, 9, 1), 15);
			UpSpeed = FixedPointToFloat((int) Convert_4Bytes_to_UnsignedInt(Detected_Frame, 13, 1), 15);
			GroundSpeed_Std = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 17, 1), 12);
			UpSpeed_Std = FixedPointToFloat((short) Convert_2Bytes_to_UnsignedInt(Detected_Frame, 19, 1), 12);

			if (GetCurvePlotImplementation()) {
				// Time is plotted only when a track frame arrives, once per complete record.
				Encod.setValue(100, Time, 31);
				Encod.setValue(147, Course,1);
				Encod.setValue(146, GroundSpeed,21);
				Encod.setValue(141, GroundSpeed_Std,21);
				Encod.setValue(138, UpSpeed,21);
				Encod.setValue(143, UpSpeed_Std,21);
			} // End of test GetCurvePlotImplementation
			EndOfFrame = true;
			break;
		} // End of switch

		// The text line combines the latest position, attitude and track values. A field whose
		// frame has not arrived yet still holds its earlier value, or 0 at start.
		if (EndOfFrame) {
			// Decoding operations in case of displaying in ASCII format
			InterpretedFrame = InterpretedFrame + InterpretString("RSTA_RCS");
			InterpretedFrame = InterpretedFrame + InterpretDouble(Latitude, 124);
			InterpretedFrame = InterpretedFrame + InterpretDouble(Longitude, 125);
			InterpretedFrame = InterpretedFrame + InterpretDouble(Altitude, 126);
			InterpretedFrame = InterpretedFrame + InterpretDouble(Heading, 103);
			InterpretedFrame = InterpretedFrame + InterpretDouble(Roll, 104);
			InterpretedFrame = InterpretedFrame + InterpretDouble(Pitch, 105);
			InterpretedFrame = InterpretedFrame + InterpretDouble(Course, 147);
			InterpretedFrame = InterpretedFrame + InterpretDouble(GroundSpeed, 146);
			InterpretedFrame = InterpretedFrame + InterpretDouble(UpSpeed, 138);

			// FrameReady tells the display that a full set of plotted values is ready, and it is
			// raised only after the track frame.
			if (GetCurvePlotImplementation())
				VelnoDexFrame.FrameReady = true;
		} // Enf of test EndOfFrame

		// This is called for every frame, not only when EndOfFrame is set.
		InterpretedFrame_AddToList(InterpretedFrame);

		return(0);
	} // End of method InterpretFrame


	/**
	===========================================================================
	Public Method FixedPointToFloat :
	===========================================================================
	Descriptions:
	 transform a fixed point value to a Float
	Input:
	 - _l : the fixed point value
	 - iFixedPoint_Quantif : the number of fractional bits
	Return:
	 the value as a float
	*/
	public float FixedPointToFloat(int _l, int iFixedPoint_Quantif)
	{
	    // The value is scaled by 2^-n. For example, _l = 3 with n = 1 gives 1.5. Precision is
	    // limited by the float result, about 24 significant bits.
	    return ((float) (_l * Math.pow(2, -iFixedPoint_Quantif)));
	} // End of method FixedPointToFloat


}
