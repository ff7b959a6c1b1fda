package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**
 * This class provides a <code>Decoder</code> which decodes frame according to the RTCM specific format.
 */
public class RTCM_SIX_Decoder extends Decoder {

	/**
	 * This holds one 3x3 covariance as three standard deviations and three correlation
	 * coefficients. All of them start at 0.
	 */
	class Covariance {
		Covariance() {
			SigmaXX = 0;
			SigmaYY = 0;
			SigmaZZ = 0;
			RhoXY = 0;
			RhoXZ = 0;
			RhoYZ = 0;
		}

		public double SigmaXX;
		public double SigmaYY;
		public double SigmaZZ;
		public double RhoXY;
		public double RhoXZ;
		public double RhoYZ;
	}

	/**
	 * The full number of bytes in a useful PVT Block
	 */
	public static final int PVT_BLOCK_LENGTH = 53;

	/**
	 * The full number of bytes in a useful Covariance Block
	 */
	public static final int PVTCOV_BLOCK_LENGTH = 65;

	/**
	 * These keep the latest covariance frame until the next PVT frame prints them. A PVT frame
	 * seen before any covariance frame prints zeros.
	 */
	private Covariance PositionCov;
	private Covariance SpeedCov;
	private Covariance DeltaCov;

	private Encoder Encod;

	/**
	===========================================================================
	Public Method RTCM_SIX_Decoder :
	===========================================================================
	Descriptions:
	 constructor of the RTCM_SIX_Decoder class.
		This method allows to create the decoder and initialise it for the
	PVT frame and the covariance frame.

	Input:
	 - encod : the current encoder
	*/
	public RTCM_SIX_Decoder(Encoder encod) {
		Encod = encod;

		// Curve plotting is off, so this decoder writes only text output and never uses the
		// encoder.
		SetCurvePlotImplementation(false);

		// This is the length of each RTCM specific start block.
		int Start_Blk_Length = 3;
		byte[] Start_Blk_n1 = new byte[Start_Blk_Length];
		byte[] Start_Blk_n2 = new byte[Start_Blk_Length];
		// This is the start of each RTCM specific frame.
		Start_Blk_n1[0] = (byte) 0xd3;
		Start_Blk_n1[1] = (byte) 0x00;
		// The third start byte is the payload length, so the two start blocks differ only there.
		// That same byte is what InterpretFrame later tests to tell the frames apart.
		Start_Blk_n1[2] = (byte) PVT_BLOCK_LENGTH;

		Start_Blk_n2[0] = (byte) 0xd3;
		Start_Blk_n2[1] = (byte) 0x00;
		Start_Blk_n2[2] = (byte) PVTCOV_BLOCK_LENGTH;

		// Initialisation of the parent class with the current parameters
		DecodeInit(0, PVT_BLOCK_LENGTH + 3 + 3, Start_Blk_n1, Start_Blk_Length);
		// Each frame length is the payload plus 3 header bytes and 3 trailing bytes. For example,
		// the PVT frame is 53 + 6 = 59 bytes and the covariance frame is 65 + 6 = 71 bytes.
		DecodeInit(0, PVTCOV_BLOCK_LENGTH + 3 + 3, Start_Blk_n2, Start_Blk_Length);

		PositionCov = new Covariance();
		SpeedCov = new Covariance();
		DeltaCov = new Covariance();
	}

	@Override
	public String GetFileHeading() {
		final String sep = Info.GetSeparator();
		// The column order must match the order in which InterpretFrame appends fields for a PVT
		// frame.
		return "TOW" + sep + "WnC" + sep + "Status" + sep + "X (m)" + sep + 
			   "Y (m)" + sep + "Z (m)" + sep + "Datum" + sep + 
			   "VX (m/s)" + sep + "VY (m/s)" + sep + "VZ (m/s)" + sep + "DTOW" + sep + 
			   "DX (m)" + sep + "DY (m)" + sep + "DZ (m)" + sep +
			   "SimgaPxPx (m)" + sep +"SimgaPyPy (m)" + sep +"SimgaPzPz (m)" + sep +
			   "RhoPxPy" + sep + "RhoPxPz" + sep + "RhoPyPz" + sep +
			   "SimgaVxVx (m/s)" + sep +"SimgaVyVy (m/s)" + sep +"SigmaVzVz (m/s)" + sep +
			   "RhoVxVy" + sep + "RhoVxVz" + sep + "RhoVyVz" + sep +
			   "SimgaDxDx (m)" + sep + "SimgaDyDy (m/s)" + sep + "SigmaDzDz (m/s)" + sep +
			   "RhoDxDy" + sep + "RhoDxDz" + sep + "RhoDyDz";
	 }

    /**
     * InterpretFrame() determines which block we are currently parsing -- if this is
     * a <code>Covariance</code> block or a <code>PVT</code> block.
     */
	@Override
	public int InterpretFrame(byte[] Detected_Frame, int Lenght) {
		// This little bit of code is used to distinguish the two frames :

		// If Detected_Frame [2] = PVT_BLOCK_LENGTH is a RTCM PVT frame.
		if (Detected_Frame[2] == PVT_BLOCK_LENGTH) {

            // TOW (msec)
			long TOW = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 6, 1);
			// Assignment, not append, starts a new line for each PVT frame. TOW is in
			// milliseconds, so raw 123456 prints as 123.456 s.
			InterpretedFrame = InterpretDouble(0.001 * TOW, 3);

			// WnC (week)
			int WnC = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 10, 1);
			InterpretedFrame += InterpretIntegerAsInt(WnC);

			// Navsol status
			int Status = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 12, 1);
			InterpretedFrame += InterpretIntegerAsInt(Status);

			// X (m)
			long PosX = Convert_5Bytes_to_SignedInt(Detected_Frame, 14, 1);
			// Positions are 5-byte signed values in units of 0.1 mm; raw -12345 gives -1.2345 m.
			InterpretedFrame += InterpretDouble(0.0001 * PosX, 4);

			// Y (m)
			long PosY = Convert_5Bytes_to_SignedInt(Detected_Frame, 19, 1);
			InterpretedFrame += InterpretDouble(0.0001 * PosY, 4);

			// Z (m)
			long PosZ = Convert_5Bytes_to_SignedInt(Detected_Frame, 24, 1);
			InterpretedFrame += InterpretDouble(0.0001 * PosZ, 4);

			// Datum
			int Datum = Detected_Frame[29];
			// This single byte is a Java signed byte, so values from 0x80 upward print as
			// negative.
			InterpretedFrame += InterpretIntegerAsInt(Datum);

			// VX (m/s)
			long VX = Convert_4Bytes_to_SignedInt(Detected_Frame, 30, 1);
			InterpretedFrame += InterpretDouble(0.0001 * VX, 4);

			// VY (m/s)
			long VY = Convert_4Bytes_to_SignedInt(Detected_Frame, 34, 1);
			InterpretedFrame += InterpretDouble(0.0001 * VY, 4);

			// VZ (m/s)
			long VZ = Convert_4Bytes_to_SignedInt(Detected_Frame, 38, 1);
			InterpretedFrame += InterpretDouble(0.0001 * VZ, 4);

			// DTOW (msec)
			int DTOW = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 42, 1);
			// DTOW is unsigned milliseconds, so the largest value, 65535, gives 65.535 s.
			InterpretedFrame += InterpretDouble(0.001 * DTOW, 3);

			// DX (m)
			long DX = Convert_4Bytes_to_SignedInt(Detected_Frame, 44, 1);
			InterpretedFrame += InterpretDouble(0.0001 * DX, 4);

			// DY (m)
			long DY = Convert_4Bytes_to_SignedInt(Detected_Frame, 48, 1);
			InterpretedFrame += InterpretDouble(0.0001 * DY, 4);

			// DZ (m)
			long DZ = Convert_4Bytes_to_SignedInt(Detected_Frame, 52, 1);
			InterpretedFrame += InterpretDouble(0.0001 * DZ, 4);

			// Covariance matrix (cov PP)
			//
			// SigmaPXX SigmaPYY SigmaPZZ 
			// RhoPXY   RhoPXZ   RhoPYZ
			//
			// Covariance matrix (cov VV)
			//
			// SigmaVXX SigmaVYY SigmaVZZ 
			// RhoVXY   RhoVXZ   RhoVYZ
			//
			// Covariance matrix (cov DD)
			//
			// SigmaDXX SigmaDYY SigmaDZZ 
			// RhoDXY   RhoDXZ   RhoDYZ
			//
			//               cov          PP             VV             DD
			InterpretedFrame += InterpretDouble(PositionCov.SigmaXX, 4);
			// The covariance values printed here come from the last covariance frame, not from
			// this PVT frame.
			InterpretedFrame += InterpretDouble(PositionCov.SigmaYY, 4);
			InterpretedFrame += InterpretDouble(PositionCov.SigmaZZ, 4);
			InterpretedFrame += InterpretDouble(PositionCov.RhoXY, 6);
			InterpretedFrame += InterpretDouble(PositionCov.RhoXZ, 6);
			InterpretedFrame += InterpretDouble(PositionCov.RhoYZ, 6);

			InterpretedFrame += InterpretDouble(SpeedCov.SigmaXX, 4);
			InterpretedFrame += InterpretDouble(SpeedCov.SigmaYY, 4);
			InterpretedFrame += InterpretDouble(SpeedCov.SigmaZZ, 4);
			InterpretedFrame += InterpretDouble(SpeedCov.RhoXY, 6);
			InterpretedFrame += InterpretDouble(SpeedCov.RhoXZ, 6);
			InterpretedFrame += InterpretDouble(SpeedCov.RhoYZ, 6);

			InterpretedFrame += InterpretDouble(DeltaCov.SigmaXX, 4);
			InterpretedFrame += InterpretDouble(DeltaCov.SigmaYY, 4);
			InterpretedFrame += InterpretDouble(DeltaCov.SigmaZZ, 4);
			InterpretedFrame += InterpretDouble(DeltaCov.RhoXY, 6);
			InterpretedFrame += InterpretDouble(DeltaCov.RhoXZ, 6);
			InterpretedFrame += InterpretDouble(DeltaCov.RhoYZ, 6);

			// CRC
			int CRC = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 56, 1);
			InterpretedFrame += InterpretIntegerAsHex(CRC);

			// Only PVT frames add a line; covariance frames just update the stored matrices.
			InterpretedFrame_AddToList(InterpretedFrame);

		} // End of if PVT Block
		else { // Otherwise, extract the covariances

			// sigma XX
			PositionCov.SigmaXX = 0.0001 * Convert_3Bytes_to_UnsignedInt(Detected_Frame, 14, 1);

			// sigma YY
			PositionCov.SigmaYY = 0.0001 * Convert_3Bytes_to_UnsignedInt(Detected_Frame, 17, 1);

			// sigma ZZ
			PositionCov.SigmaZZ = 0.0001 * Convert_3Bytes_to_UnsignedInt(Detected_Frame, 20, 1);

			// rho XY
			PositionCov.RhoXY = 0.000001 * Convert_3Bytes_to_SignedInt(Detected_Frame, 23, 1);

			// rho XZ
			PositionCov.RhoXZ = 0.000001 * Convert_3Bytes_to_SignedInt(Detected_Frame, 26, 1);

			// rho YZ
			PositionCov.RhoYZ = 0.000001 * Convert_3Bytes_to_SignedInt(Detected_Frame, 29, 1);

			/////////////////////////////////////////////////////

			// **==> next covariance matrix, PVT velocity
			// SigmaVXX SigmaVYY SigmaVZZ 
			// RhoVXY   RhoVXZ   RhoVYZ
			/////////////////////////////////////////////////

			// sigma XX
			SpeedCov.SigmaXX = 0.0001 * Convert_3Bytes_to_UnsignedInt(Detected_Frame, 32, 1);

			// sigma YY
			SpeedCov.SigmaYY = 0.0001 * Convert_3Bytes_to_UnsignedInt(Detected_Frame, 35, 1);

			// sigma ZZ
			SpeedCov.SigmaZZ = 0.0001 * Convert_3Bytes_to_UnsignedInt(Detected_Frame, 38, 1);

			// rho XY
			SpeedCov.RhoXY = 0.000001 * Convert_3Bytes_to_SignedInt(Detected_Frame, 41, 1);

			// rho XZ
			SpeedCov.RhoXZ = 0.000001 * Convert_3Bytes_to_SignedInt(Detected_Frame, 44, 1);

			// rho YZ
			SpeedCov.RhoYZ = 0.000001 * Convert_3Bytes_to_SignedInt(Detected_Frame, 47, 1);

			/////////////////////////////////////////////////////

			// **==> next covariance matrix, PVT delta
			// SigmaDXX SigmaDYY SigmaDZZ
			// RhoDXY   RhoDXZ   RhoDYZ
			/////////////////////////////////////////////////////

			// sigma XX
			DeltaCov.SigmaXX = 0.0001 * Convert_3Bytes_to_UnsignedInt(Detected_Frame, 50, 1);

			// sigma YY
			DeltaCov.SigmaYY = 0.0001 * Convert_3Bytes_to_UnsignedInt(Detected_Frame, 53, 1);

			// sigma ZZ
			DeltaCov.SigmaZZ = 0.0001 * Convert_3Bytes_to_UnsignedInt(Detected_Frame, 56, 1);

			// rho XY
			DeltaCov.RhoXY = 0.000001 * Convert_3Bytes_to_SignedInt(Detected_Frame, 59, 1);

			// rho XZ
			DeltaCov.RhoXZ = 0.000001 * Convert_3Bytes_to_SignedInt(Detected_Frame, 62, 1);

			// rho YZ
			DeltaCov.RhoYZ = 0.000001 * Convert_3Bytes_to_SignedInt(Detected_Frame, 65, 1);
			
			/////////////////////////////////////////////////////

		} // End of else PVT covariance Block

		// This always returns 0; neither frame type reports an error.
		return (0);
	}

}
