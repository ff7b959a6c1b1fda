/*
 * Decodes variable-length ASCII sentences that start with '$'. It picks the sentence type by a
 * keyword in the text and pushes that sentence's numeric fields to the shared Encoder. Heading
 * sentences also pace the plot: from the second one on, each sets VelnoDexFrame.FrameReady. Only
 * the time sentence keeps its text in InterpretedFrame.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class PHINS_STD_LIGHT_Decoder extends  Decoder
{
	/** Variable globale du chaque protocole.
	 * définie par le constructeur. */
	private Encoder Encod;
	public PHINS_STD_LIGHT_Decoder(Encoder Encod)
	{
		this.Encod=Encod;
		/** Active l'affichage des courbes */
		SetCurvePlotImplementation(true);
		/* Sequence d'octets donnant debut de Frame. */
		final int Start_Blk_Length=1;
		final byte[] Start_Blk= new byte[Start_Blk_Length];
		Start_Blk[0]=(byte)0x24; // $
		/** Donne la longueur fixe de la trame. Mettre 0 si de longueur varie en fonction
		 * des donnees.
		 */
		final int Length_Blk=0;
		// Mode 1 is ASCII, and a length of 0 lets the frame size vary, so each frame begins at the
		// '$' start byte.
		DecodeInit(1,Length_Blk,Start_Blk,Start_Blk_Length);
		
	}
	/**
	 * Stays false until the first heading sentence, so that sentence only arms it and each later
	 * heading sentence flags a frame ready.
	 */
	private boolean FirstFrameReceived=false;
		
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght)
	{ 
		// The last two bytes of the frame are left out. '*' is turned into ',' so the checksum
		// becomes its own field, and params[0] holds the sentence header.
		final String trame = new String(Decoded_Frame, 0, Lenght-2);
		final String[] params = trame.replace("*", ",").split(",");
		// Checks run in this order and the first keyword found wins, so reordering can change
		// which branch a sentence takes.
		if(trame.contains("ALGSTS")){
			Encod.setValue(606, params[2], 1000);
			Encod.setValue(607, params[3], 1000);
			InterpretedFrame = ""; //pas besoin d'afficher la trame...
		}else if(trame.contains("STATUS")){
			Encod.setValue(600, params[2], 1000);
			Encod.setValue(601, params[3], 1000);
			InterpretedFrame = "";
		}else if(trame.contains("SORSTS")){
			Encod.setValue(603, params[2], 1000);
			Encod.setValue(604, params[3], 1000);
			InterpretedFrame = "";
		}else if(trame.contains("HEHDT")){
			if(FirstFrameReceived){
				VelnoDexFrame.FrameReady=true;
			}else{
				FirstFrameReceived=true;
			}
			// An unparsable heading field, such as an empty one, sends 0 instead.
			try{
				Encod.setValue(103, new Double(params[1]).floatValue(), 1);
				InterpretedFrame = InterpretFloat(new Double(params[1]).floatValue(), 103);
			}catch (NumberFormatException e) {
				Encod.setValue(103, 0.0, 1);
				InterpretedFrame = InterpretFloat(new Double("0.0").floatValue(), 103);
			}
			InterpretedFrame = "";
		}else if(trame.contains("HETHS")){
			
			try{
				Encod.setValue(103, new Double(params[1]).floatValue(), 1);
			}catch (NumberFormatException e) {
				Encod.setValue(103, 0, 1);
			}
			InterpretedFrame = "";
		}else if(trame.contains("ATITUD")){
			Encod.setValue(104, new Double(params[2]).floatValue(), 1);
			Encod.setValue(105, new Double(params[3]).floatValue(), 1);
			InterpretedFrame = "";
		}else if(trame.contains("POSITI")){
			Encod.setValue(124, new Double(params[2]).floatValue(), 1);
			Encod.setValue(125, new Double(params[3]).floatValue(), 1);
			Encod.setValue(126, new Double(params[4]).floatValue(), 11);
			InterpretedFrame = "";
		}else if(trame.contains("SPEED")){
			Encod.setValue(137, new Double(params[2]).floatValue(), 21);
		    Encod.setValue(136, new Double(params[3]).floatValue(), 21);
		    Encod.setValue(138, new Double(params[4]).floatValue(), 21);
		    InterpretedFrame = "";
		}else if(trame.contains("TIME")){
			Encod.setValue(101, new Double(params[2]).floatValue(), 34);
			InterpretedFrame = trame;
		}else{
			InterpretedFrame = "";
		}
		return 0; // Pas de pb.
	}
}
