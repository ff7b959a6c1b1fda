/*
 * Collects accelerometer and gyro bias estimates from two ASCII sentence types and emits one
 * combined line once both have arrived. Each FOGEST or ACCEST sentence overwrites its three stored
 * values and sets its flag. When both flags are set, they are cleared and a single $BIAS line is
 * appended to the output list.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class PH_STD_BIAIS_EXTRACT_Decoder extends  Decoder
{
	double Biais_FOGX,Biais_FOGY,Biais_FOGZ,Biais_ACCX,Biais_ACCY,Biais_ACCZ;
	public PH_STD_BIAIS_EXTRACT_Decoder(Encoder Encod)
	{
		this.Encod=Encod;
		// Pas d'affichage de courbe possible
		SetCurvePlotImplementation(false);
		/* Sequence d'octets donnant debut de Frame. */
		byte[] Start_Blk=new byte[1];// Obligatoire.
		final int Legigity=1; // ASCII.
		/* Taille fixe de la trame. A zero si variable*/
		final int Length_Blk=0;
		// With a start length of 0, ASCII mode and variable frame length, plotting stays off, so
		// the Encoder is only stored.
		DecodeInit(Legigity,Length_Blk,Start_Blk,0);
		
	}
	public String GetFileHeading()
	{
		return "$BIAS,ACC,X1,X2,X3,FOG,X1,X2,X3";
	}
	
	boolean ACC=false;
	boolean FOG=false;
	public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {
		String[] itemsTab=ASCII_Frame.replace("*", ",").split(",");
		// Frames shorter than 20 characters are dropped before any field is read by index.
		if (ASCII_Frame.length()<20)
			return 0;
		if (itemsTab[1].compareTo("FOGEST") ==0 )
		{
			Biais_FOGX=Double.parseDouble(itemsTab[2]);
			Biais_FOGY=Double.parseDouble(itemsTab[3]);
			Biais_FOGZ=Double.parseDouble(itemsTab[4]);
			FOG=true;
		}
		if (itemsTab[1].compareTo("ACCEST")==0)
		{
			Biais_ACCX=Double.parseDouble(itemsTab[2]);
			Biais_ACCY=Double.parseDouble(itemsTab[3]);
			Biais_ACCZ=Double.parseDouble(itemsTab[4]);
			ACC=true;
		}
		if (ACC == true && FOG == true)
		{
			// Clearing both flags means the next line needs a fresh sentence of each type; if one
			// type repeats first, its newer values replace the older ones.
			ACC=false; FOG=false;
			InterpretedFrame=InterpretString("$BIAS");
			InterpretedFrame+=InterpretString("ACC");
			InterpretedFrame+=InterpretDouble(Biais_ACCX,262);
			InterpretedFrame+=InterpretDouble(Biais_ACCY,263);
			InterpretedFrame+=InterpretDouble(Biais_ACCZ,264);
			InterpretedFrame+=InterpretString("FOG");
			InterpretedFrame+=InterpretDouble(Biais_FOGX,259);
			InterpretedFrame+=InterpretDouble(Biais_FOGY,260);
			InterpretedFrame+=InterpretDouble(Biais_FOGZ,261);
			InterpretedFrame_AddToList(InterpretedFrame);
		}
		// Fin de l'interpretation.
		return(0); // Pas de pb.
	}
	private Encoder Encod;

}
