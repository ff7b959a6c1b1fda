/*
 * Holds frames in a ring of preallocated slots, each a Decoder.DECODER_BUFF_SIZE byte buffer plus
 * a length. FIFO_Push copies into the slot at WriteIndex, and FIFO_Pop copies the slot at
 * ReadIndex out; each index wraps to 0 at FIFOLenght.
 */
package VelnoDex;

public class DecoderFIFO {

  public DecoderFIFO(int _Lenght)
    {
      // Capacity is capped at 10000 slots, so asking for 20000 gives 10000.
      FIFOLenght = (_Lenght <= MAX_FIFO_LENGHT) ?  _Lenght : MAX_FIFO_LENGHT;
      Elt = new FIFOElt[FIFOLenght];
      for(int i=0;i<FIFOLenght;i++) Elt[i] = new FIFOElt();
     }

  public int FIFO_Init()
  {
    // FIFOLenght is reset to the number of slots in Elt, so the wrap checks keep working.
    FIFOLenght=Elt.length;
    WriteIndex=0;
    ReadIndex=0;
    return(0);
  }

  public int FIFO_Push(byte[] _Frame , int _Lenght)
  {
    for(int i=0;i<_Lenght;i++) Elt[WriteIndex].Frame[i] = _Frame[i];
    Elt[WriteIndex].Lenght = _Lenght;
    WriteIndex++;
    if(WriteIndex == FIFOLenght) WriteIndex = 0;
    return(0);
  }

  public byte[] FIFO_Pop()
  {
    // Bytes past the popped length stay zero.
    byte[] PopFrame = new byte[Decoder.DECODER_BUFF_SIZE];
    for(int i=0;i<Elt[ReadIndex].Lenght;i++) PopFrame[i] = Elt[ReadIndex].Frame[i];
    ReadIndex++;
    if(ReadIndex == FIFOLenght) ReadIndex = 0;
    return(PopFrame);
  }

    
 // Constantes et variables internes
    int FIFOLenght = 0;
    int WriteIndex = 0;
    int ReadIndex = 0;
            
    FIFOElt[] Elt;
    public class FIFOElt
    {
      int Lenght;
      byte[] Frame = new byte[Decoder.DECODER_BUFF_SIZE];
    }

    
    private static final int MAX_FIFO_LENGHT = 10000;
}
