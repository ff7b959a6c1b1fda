package Protocols;

import VelnoDex.Decoder;
import VelnoDex.DecoderFIFO;
import VelnoDex.Encoder;

/**
 * HEAVE frames arrive XOR-ciphered. They are buffered until a change of key shows which key
 * applies to them, and are then deciphered in arrival order.
 */
public class HEAVE_POSTPRO_Decoder extends Decoder {

	public HEAVE_POSTPRO_Decoder(Encoder Encod) {

		this.Encod = Encod;

		SetCurvePlotImplementation(false);

		// The FIFO must hold every frame received under one key; a longer run than its capacity
		// cannot be kept.
		FIFO = new DecoderFIFO(6500);		// FIFO capacity
		SetMaximumFramesNumber(6500);		// a key change can decipher the whole FIFO at once

		byte[] Start = new byte[1];
		Start[0] = '$';

		super.DecodeInit(0, 0, Start, 1, 1, 0, 1);
	}

	@Override
	public void ReInitialize_SpecificParameters() {
		LastKeyL = 0x00;
		LastKeyH = 0x00;
		ToDecipherFrameNb = 0;
		CipheredFrameNb = 0;
		FirstFrame = true;
		FIFO.FIFO_Init();
	}

	@Override
	public String GetFileHeading() {
		return "$HEAVE,HeaveTime,AccX,AccY,AccZ,Surge,Sway,Heave,DelayedHeaveTime,DelayedHeave,Status,Mode,Period,Amplitude";
	}

	@Override
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
		
		byte[] PopFrame = new byte[1024];
		// Bytes 10 and 11 carry the key currently in use. A change in either byte marks a new key
		// period.
		char KeyH = (char)(Bytes_Frame[10]&0x00FF);
		char KeyL = (char)(Bytes_Frame[11]&0x00FF);

		// All the configuration below is necessary because the HEAVE messages are re-encrypted after each KEYD message
		// which implies that the first KEYD message appears after the start of each serie of HEAVE messages
		if (FirstFrame) {										// first HEAVE frame => save it in FIFO
			LastKeyH = KeyH;
			LastKeyL = KeyL;
			FIFO.FIFO_Push(Bytes_Frame, Lenght);
			CipheredFrameNb++;
			FirstFrame = false;
		}
		else {
			// On a key change, every frame already buffered belongs to the key now being read, so
			// all of them become eligible for deciphering.
			if ((KeyH != LastKeyH) || (KeyL != LastKeyL)) {		// A KEYD message has been received => need to decipher frames
				while (ToDecipherFrameNb > 0) {					// drain the remaining backlog with its own key
					PopFrame = FIFO.FIFO_Pop();
					DecipherFrame(PopFrame,LastKeyH,LastKeyL);
					ToDecipherFrameNb--;
				}
				LastKeyH = KeyH;								// use those keys
				LastKeyL = KeyL;
				ToDecipherFrameNb = CipheredFrameNb;			// must unstack all data with the same key
				CipheredFrameNb = 0;
			}

			FIFO.FIFO_Push(Bytes_Frame, Lenght);
			CipheredFrameNb++;

			// Apart from a key change, one buffered frame is deciphered per incoming frame. The backlog therefore
			// drains as new frames arrive, and frames from the final key period stay buffered.
			if (ToDecipherFrameNb > 0) {									// Enough frames are in the FIFO (key has changed) => can decrypt
				PopFrame = FIFO.FIFO_Pop();
				DecipherFrame(PopFrame,LastKeyH,LastKeyL);
				ToDecipherFrameNb--;
			}
		}
		return 0;
	}

	public int DecipherFrame(byte[] Decoded_Frame, char KeyH, char KeyL) {
		int Version = Decoded_Frame[3]&0xFF;
		// Only version 0x10 frames are decoded; any other version returns -1 and produces no
		// output.
		if (Version == 0x10) {									// current version of HEAVE frame
			
			byte[] acc = new byte[4];
			float[] ACC = new float[3];
			float[] HSS = new float[3];

			// UNCIPHERED information
			long Time100us = Convert_4Bytes_to_SignedInt(Decoded_Frame, 4, 1);

			double HeaveTime = (double)Time100us/10000.0f;

			for (int accId = 0; accId < 3; accId++) { // 12 bytes long
				// Only the three acceleration values are ciphered. Key bytes H and L alternate
				// over each 4-byte value.
				acc[0] = (byte)(Decoded_Frame[4*accId+12]^KeyH&0xFF);
				acc[1] = (byte)(Decoded_Frame[4*accId+13]^KeyL&0xFF);
				acc[2] = (byte)(Decoded_Frame[4*accId+14]^KeyH&0xFF);
				acc[3] = (byte)(Decoded_Frame[4*accId+15]^KeyL&0xFF);
				ACC[accId] = (float)Convert_4Bytes_to_Float(acc, 0, 1);
			}
			for (int hssId = 0; hssId < 3; hssId++) { // 12 bytes long
				HSS[hssId] = (float)Convert_4Bytes_to_Float(Decoded_Frame, 4*hssId+24, 1);
			}
			
			   int HeaveDelay100us = Convert_4Bytes_to_SignedInt(Decoded_Frame, 36, 1);
			double DelayedHeaveTime = HeaveTime - (double)HeaveDelay100us/10000.0f;
			// The delayed time is clamped to 0 when the delay is longer than the elapsed time.
			if (DelayedHeaveTime < 0) {
				DelayedHeaveTime = 0;
			}
			 float DelayedHeave = (float)Convert_4Bytes_to_Float(Decoded_Frame, 40, 1);
   
			int Heave_Status = Convert_1Byte_to_SignedInt(Decoded_Frame, 44, 1);
			// Any nonzero status is reduced to 1.
			if (Heave_Status != 0) {
				Heave_Status = 1;
			}
			int Heave_Mode = Convert_1Byte_to_SignedInt(Decoded_Frame, 45, 1);
			float HeavePeriod = (float)Convert_4Bytes_to_Float(Decoded_Frame, 46, 1);
			float HeaveAmplitude = (float)Convert_4Bytes_to_Float(Decoded_Frame, 50, 1);

			InterpretedFrame = InterpretString("$H");
			InterpretedFrame = InterpretedFrame +
			InterpretDouble(HeaveTime,3) +
			InterpretFloat(ACC[0],309) + InterpretFloat(ACC[1],310) + InterpretFloat(ACC[2],311) +
			InterpretFloat(HSS[0],150) + InterpretFloat(HSS[1],151) + InterpretFloat(HSS[2],148) +
			InterpretDouble(DelayedHeaveTime,3) +
			InterpretFloat(DelayedHeave, 117) +
			InterpretIntegerAsInt(Heave_Status) +
			InterpretIntegerAsInt(Heave_Mode) +
			InterpretFloat(HeavePeriod, 2) + 
			InterpretFloat(HeaveAmplitude, 2);
			InterpretedFrame_AddToList(InterpretedFrame);
			return 0;                 // OK
		}
		else {
			return -1;				// do not know this protocol
		}
	}

	char LastKeyH = 0x00;
	char LastKeyL = 0x00;
	private Encoder Encod;
	int CipheredFrameNb = 0;		// Number of frames ciphered with the current key
	int ToDecipherFrameNb = 0;		// Number of frames to be deciphered with the old key
	DecoderFIFO FIFO;				// FIFO to unstack HEAVE messages before deciphering them
}
