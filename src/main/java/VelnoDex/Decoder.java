package VelnoDex;

public class Decoder {
    // ----< SPECIFIC PARAMETERS >----
    private boolean isImplemented = true;
    // Variables variables associees au splitted de la frame
    private byte[][] Start_Frame;                                   // Trame de synchro
    private int Start_Length;
    private int Protocole_Type;
    private int[] Telegram_Length;
    private boolean[][] FoundStartByte;
    private boolean HeaderPartFound;
    private boolean FullHeaderFound;
    private int UsedBlkId;
    private int[] Size_Index; 
    private int[] Size_Type ;
    private int[] Size_Endianness ;
    private int Read_Index;                                   
    private int Frame_Available;
    private int Telegram_Nb;
    private int Nb_Bytes_Read;
    public boolean FirstFrame = true;
  
    // Donnees relatives aux informations decodees

    protected LogInfo Info;
    public byte[] Bytes_Frame;
    public int Bytes_Frame_Lenght;
    public String ASCII_Frame;
    public String InterpretedFrame;
    public static final int MAXNB_FRAMES_DFT = 1;
    private String[] InterpretedFrameList = new String[MAXNB_FRAMES_DFT]; 
    private int InterpretedFrameList_Nb = 0;
    
    // Constantes Proto_Type
    public static final int MAXNB_TELEGRAM = 30;
    public static final int MAXNB_SYNCHRO_BYTES = 10;
    public static final char BINARY = 0;
    public static final char ASCII = 1;
    public static final char NONE = 2;

    public static final int LITTLE_ENDIAN = 0;
    public static final int BIG_ENDIAN = 1;
    
    // Constantes Size_Type
    public static final int SIZE_8BITS = 0;
    public static final int SIZE_16BITS = 1;

    public static final int DECODER_BUFF_SIZE = 1024;

    public int period = 1;
    
    public Decoder()
    {InitialInit();}

    public Decoder(LogInfo _Info)
    {   
       InitialInit();
       Info = _Info;
    }
    
    private void InitialInit() {
        Bytes_Frame = new byte[DECODER_BUFF_SIZE];
        InterpretedFrame = "";
        InterpretedFrameList_Nb = 0;
        Start_Frame = new byte[MAXNB_TELEGRAM][MAXNB_SYNCHRO_BYTES];
        Telegram_Length = new int[MAXNB_TELEGRAM];
        FoundStartByte = new boolean[MAXNB_TELEGRAM][MAXNB_SYNCHRO_BYTES];
        Size_Index = new int[MAXNB_TELEGRAM];
        Size_Type = new int[MAXNB_TELEGRAM];
        Size_Endianness = new int[MAXNB_TELEGRAM];
        for(int i=0;i<MAXNB_TELEGRAM;i++)
        {
            // 0xFFFF marks "no size field": Read_Index never reaches it, so the fixed telegram
            // length is used.
            Size_Index[i] = 0xFFFF;
            Size_Type[i] = 0;
        }
        Telegram_Nb = 0;
    }
    
    public void SetUseOn()
    {
        for(int i=0;i<MAXNB_FRAMES_DFT;i++)
            InterpretedFrameList[i] = new String();
    }
    
    public void DecodeInit(int Proto_Type,int Telegram_Length,byte[] Start,int Start_Length)
    {
        Protocole_Type = Proto_Type;
        this.Start_Length = Start_Length;
        // The length is capped at DECODER_BUFF_SIZE so SplitFrame never writes past Bytes_Frame.
        this.Telegram_Length[Telegram_Nb] = (Telegram_Length >= DECODER_BUFF_SIZE) ? DECODER_BUFF_SIZE : Telegram_Length;
        for(int i=0;i<Start_Length;i++)
        {
            Start_Frame[Telegram_Nb][i] = Start[i];
            FoundStartByte[Telegram_Nb][i] = false;
        }
        // Every call adds a telegram slot. Telegram_Nb stops at MAXNB_TELEGRAM, but this call and
        // the one that reached the limit have already indexed it, so at most 30 calls are allowed.
        if(Telegram_Nb < MAXNB_TELEGRAM) Telegram_Nb++;
        Reinit();
    }
    
    
    public void DecodeInit(int Proto_Type,int Lenght,byte[] Start,int Start_Lenght,int Size_Index,int Size_Type,int Size_Endianness)
    {        
        // The size fields are written to the slot that the following DecodeInit call fills, so
        // this order must be kept.
        this.Size_Index[Telegram_Nb] = Size_Index;
        this.Size_Type[Telegram_Nb] = Size_Type;
        this.Size_Endianness[Telegram_Nb] = Size_Endianness;
        DecodeInit(Proto_Type,Lenght,Start,Start_Lenght);
    }
    
    //
    // au debut d'un decodage, remplit Info de _Info
    //
    public void Reinit(LogInfo _Info)
    {
        Info = _Info;
        Reinit();
    }

    public void Reinit()
    {
        Read_Index = 0;
        Frame_Available = 0;
        Bytes_Frame_Lenght = 0;
        Nb_Bytes_Read = 0;
        FirstFrame = true;
        ReInitialize_SpecificParameters();
    }    

    public void ReInitialize_SpecificParameters()
    {
        
    }
    
   public int GetProtoType()
   {
      return(Protocole_Type);
   }

    public void SetCurvePlotImplementation(boolean isImplemented)
    {
        this.isImplemented = isImplemented;
    }

    public boolean GetCurvePlotImplementation()
    {
        return(isImplemented);
    }

    public void SetMaximumFramesNumber(int Nb)
    {
        // Resizing drops earlier entries and leaves them null until SetUseOn.
        // InterpretedFrameList_Nb is not reset here.
        this.InterpretedFrameList = new String[Nb]; 
    }
    /* ---------------------------------------------------------------------------
     * - Components methods
     * ---------------------------------------------------------------------------*/

    /* ______ PROTO_TYPE : NONE => Pas de decomposition
     *		Tous les octets recus forment une trame
     * ______ PROTO_TYPE : ASCII => Protocole ASCII
     *		Trame terminee par CR ou LF, stockee terminee par CR LF
     * ______ PROTO_TYPE : BINARY => Protocole BINAIRE
     *		Protocole binaire 'classique'
     *		[Start_0 Start_1 ... Start_NTM2 Start_NTM1 ... Donnees ...]
     *		Start_0 a Start_NTM1 forment l'entete de synchro d'un telegramme
     *		On stocke UNE trame RECUE de la longueur du telegramme reconnu
    */

    /* SplitFrame() : deocompose une trame pour pouvoir etre interpretee
     * ------------------------------------------------------------------------------
     * [Args]
     *	Input : Trame a decomposer
     *	Nb_Bytes : Taille de la trame
     *  return => Nombre d'octets 'consommes' pour former la trame
    */
    public int SplitFrame(byte[] Input, int Nb_Bytes)
    {  
        // SplitFrame is called repeatedly on a byte stream and keeps its progress in Read_Index
        // between calls, so a frame may span several inputs. The return value is the count of
        // bytes consumed only when a frame completed, otherwise 0.
        int i=0;                
        // A frame handed out by the previous call is dropped here, so the caller must copy
        // Bytes_Frame before calling again.
        if (Frame_Available == 1)
        {
            Frame_Available = 0;
            Bytes_Frame_Lenght = 0;
        }
        Nb_Bytes_Read = 0;
        switch(Protocole_Type)
        {
            case BINARY:                
                for(i=0;i<Nb_Bytes;i++)
                {                                                            
                    Nb_Bytes_Read++;
                    // Header phase: each byte must match, at position Read_Index, the start
                    // sequence of at least one declared telegram. All telegrams share the single
                    // Start_Length set by the last DecodeInit.
                    if(Read_Index < Start_Length) 
                    {
                        HeaderPartFound = false;         
                        FullHeaderFound = false;
                        for(int BlkId=0;BlkId<Telegram_Nb;BlkId++)
                        {
                            if(Input[i] == Start_Frame[BlkId][Read_Index])
                            {
                                // A match at position 0 restarts the tracking for that telegram,
                                // so marks left by an earlier partial header cannot complete this
                                // one.
                                if(Read_Index == 0)
                                {
                                    for(int n=0;n<Start_Length;n++)
                                        FoundStartByte[BlkId][n] = false;
                                }
                                FoundStartByte[BlkId][Read_Index] = true;
                                Bytes_Frame[Read_Index] = Input[i];
                                HeaderPartFound = true;
                                // Only a telegram whose every start byte was marked is chosen.
                                // When several telegrams share a header, the highest BlkId that
                                // matches wins, because later matches overwrite UsedBlkId.
                                if(Read_Index == (Start_Length - 1))
                                {
                                    boolean full = true;
                                    for(int n=0;n<Start_Length;n++)
                                        if(!FoundStartByte[BlkId][n]) full = false;
                                    if(full)
                                    {   
                                        FullHeaderFound = true;
                                        UsedBlkId = BlkId;
                                        // Clearing every telegram's marks once a header is chosen
                                        // keeps the next frame from reusing them.
                                        for(int blk=0;blk<Telegram_Nb;blk++)
                                        {
                                            for(int n=0;n<Start_Length;n++)
                                                FoundStartByte[blk][n] = false;
                                        }
                                    }
                                }
                            }                            
                        }
                        // The last header byte counts only if one telegram's header matched fully.
                        if((Read_Index == (Start_Length - 1)) && !FullHeaderFound) HeaderPartFound = false;
                        // A byte matching no telegram drops the partial header and restarts the
                        // search at the next byte. The byte itself is not retried as a position 0
                        // start byte.
                        if(!HeaderPartFound)
                        {   
                            System.out.println("Lost: " + Integer.toHexString(new Integer(Input[i]).intValue()));
                            Read_Index = 0;
                        }
                        else 
                        {
                            Read_Index++;
                        }
                    }
                    else 
                    {
                        // Body phase: Size_Index is 0xFFFF by default, and Read_Index never
                        // reaches that value, so the length comes from DecodeInit unless a size
                        // field was declared. Read_Index counts header bytes too, so the length
                        // covers the whole frame. Example: a 16-bit big-endian field holding 0x01
                        // 0x20 gives 288 bytes.
                        if(Read_Index == Size_Index[UsedBlkId]) 
                        {
                            if(Size_Type[UsedBlkId] == SIZE_8BITS) Telegram_Length[UsedBlkId] = (Input[i] & 0x00FF);
                            else if(Size_Type[UsedBlkId] == SIZE_16BITS)
                            {
                                if(Size_Endianness[UsedBlkId] == Decoder.BIG_ENDIAN) Telegram_Length[UsedBlkId] = (Input[i]&0x00FF) << 8;
                                else Telegram_Length[UsedBlkId] = Input[i]&0x00FF;
                            }
                        }
                        // The second size byte completes the 16-bit value. The first byte set the
                        // other half by plain assignment, so the OR is correct only when the
                        // second byte follows the first.
                        if((Read_Index == (Size_Index[UsedBlkId]+1)) && (Size_Type[UsedBlkId] == SIZE_16BITS)) 
                        {
                            if(Size_Endianness[UsedBlkId] == Decoder.BIG_ENDIAN) Telegram_Length[UsedBlkId] |= (Input[i]&0x00FF);
                            else Telegram_Length[UsedBlkId] |= (Input[i]&0x00FF) << 8;
                        }
                        // The length is capped at the buffer size, so a bad size field cannot
                        // overrun Bytes_Frame.
                        if(Telegram_Length[UsedBlkId] > DECODER_BUFF_SIZE) Telegram_Length[UsedBlkId] = DECODER_BUFF_SIZE;
                        if(Read_Index < DECODER_BUFF_SIZE) Bytes_Frame[Read_Index++] = Input[i];
                        // A frame ends either at the declared length or when the buffer is full.
                        // The break leaves the remaining input unconsumed, and the caller
                        // resubmits it using the returned count.
                        if((Read_Index == Telegram_Length[UsedBlkId]) || (Read_Index >= DECODER_BUFF_SIZE))
                        {
                            Bytes_Frame_Lenght = Read_Index;
                            Frame_Available = 1;
                            Read_Index = 0;
                            break;
                        }
                    }     
                }
                break;
                
            case ASCII:
                for(i=0;i<Nb_Bytes;i++)
                { 
                    Nb_Bytes_Read++;
                    // CR and LF both end a line. The content is stored without them, and exactly
                    // one CR LF pair is appended.
                    if((Input[i] != 10) && (Input[i] != 13)) Bytes_Frame[Read_Index++] = Input[i];
                    else 
                    {
                        // Empty lines, such as the LF of a CR LF pair, produce no frame.
                        if(Read_Index > 0)
                        {
                            Bytes_Frame[Read_Index++] = 13;
                            Bytes_Frame[Read_Index++] = 10;
                            // ASCII_Frame is built from the whole 1024-byte buffer, so it can hold
                            // leftover bytes from longer earlier lines. Bytes_Frame_Lenght gives
                            // the real length.
                            ASCII_Frame = new String(Bytes_Frame);
                            Bytes_Frame_Lenght = Read_Index;
                            Frame_Available = 1;
                            Read_Index = 0;
                            break;
                        }
                    }
                    // An over-long line is discarded by wrapping to 0. The check at 1023 leaves
                    // room for at most one byte before a terminator arrives.
                    if (Read_Index >= (DECODER_BUFF_SIZE-1)) Read_Index = 0;
                }
                break;
                
            case NONE:
                // NONE mode makes a frame from whatever arrived, up to 1024 bytes. It signals a
                // frame on every call, even one with zero input.
                for(i=0;i<Nb_Bytes;i++)
                { 
                    if(Read_Index >= DECODER_BUFF_SIZE) break;
                    Nb_Bytes_Read++;
                    Bytes_Frame[Read_Index++] = Input[i];
                }
                Bytes_Frame_Lenght = Read_Index;
                Frame_Available = 1;
                Read_Index = 0;
                break;
                
            default:
                break;
        }
        // Nb_Bytes_Read is discarded when no frame completed. The bytes still went into the
        // internal state, so the caller must not resubmit them.
        return((Frame_Available == 1) ? Nb_Bytes_Read : 0) ;
    }




    /* GetSplittedFrame() : recupere la derniere trame decomposee
     * ------------------------------------------------------------------------------
    */
    public byte[] GetSplittedFrame()
    {
        return(Bytes_Frame);
    }

    /* GetSplittedFrameLenght() : recupere la taille de la derniere trame decomposee
     * ------------------------------------------------------------------------------
    */
    public int GetSplittedFrameLenght()
    {
       return(Bytes_Frame_Lenght);
    }

    /* InterpretFrameTry() : 'try' d'interpretation a partir de la derniere trame decomposee
     * ------------------------------------------------------------------------------
    */
    public int InterpretFrameTry(byte[] Splitted_Frame, int Lenght)
    {
      InterpretedFrame = "";
      return(InterpretFrame(Splitted_Frame,Lenght));
    }
    public int InterpretFrame(byte[] Splitted_Frame, int Lenght)
    {return 0;}
    
    public void InterpretedFrame_ResetList()
    {
        this.InterpretedFrameList_Nb = 0;
    }
    
    public void InterpretedFrame_AddToList(String Frame)
    {this.InterpretedFrameList[this.InterpretedFrameList_Nb++] = Frame;}

    /* GetInterpretedFrame() : recupere une trame interpretee de la liste
     * ------------------------------------------------------------------------------
    */
    public String GetInterpretedFrame(int Id)
    {
        return(InterpretedFrameList[Id]);
    }

    public int GetInterpretedFrameNb()
    {return(InterpretedFrameList_Nb);}
    
    /* GetFileHeading() : renvoie la ligne d'entete de fichier (vide par defaut)
    * ------------------------------------------------------------------------------
    */
    public String GetFileHeading()
    {
        return("");
    }

   /* Convert 4 bytes of data into a signed integer value
    *  Input parameters :
    *      Little Endian example: MSB,3,2,1, LSB,0
    *      Big    Endian example: MSB,0,1,2, LSB,3
   */
    public int Convert_4Bytes_to_SignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        int accum=0;
        for (int shiftBy = 24; shiftBy >= 0; shiftBy-=8) {
            // The first byte goes to bits 24-31 for big endian or bits 0-7 for little endian.
            // Example: 01 02 03 04 gives 0x01020304 big endian and 0x04030201 little endian. A top
            // bit of 1 makes the int negative.
            accum |= (data[i+index] & 0xff) << ((Endian == BIG_ENDIAN) ? shiftBy : (24-shiftBy));
            i++;
        }
        return(accum);
    }
    
   /* Convert 8 bytes of data into a signed integer value
    *  Input parameters :
    *      Little Endian example: MSB,7,6,5,4,3,2,1, LSB,0
    *      Big    Endian example: MSB,0,1,2,3,4,5,6, LSB,7
   */
    public long Convert_8Bytes_to_SignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        long accum=0;
        for (int shiftBy = 56; shiftBy >= 0; shiftBy-=8) {
            // The 0xffL mask keeps the shift in long arithmetic. With an int mask a shift of 32 or
            // more would wrap around.
            accum |= (data[i+index] & 0xffL) << ((Endian == BIG_ENDIAN) ? shiftBy : (56-shiftBy));
            i++;
        }
        return(accum);
    }
    
    
   /* Convert 5 bytes of data into a signed integer value
    *  Input parameters :
    *      Little Endian example: MSB,4,3,2,1, LSB,0
    *      Big    Endian example: MSB,0,1,2,3, LSB,4
   */
    public long Convert_5Bytes_to_SignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        long accum=0;
        for (int shiftBy = 32; shiftBy >= 0; shiftBy-=8) {
            // Five bytes fill only 40 bits, so the sign is extended from bit 39 below.
            accum |= (data[i+index] & 0xffL) << ((Endian == BIG_ENDIAN) ? shiftBy : (32-shiftBy));
            i++;
        }
        return((accum << 24) >> 24);
    }   
    
    
   /* Convert 2 bytes of data into a signed integer value
    *  Input parameters :
    *      Little Endian example: MSB,1, LSB,0
    *      Big    Endian example: MSB,0, LSB,1
   */
    public int Convert_2Bytes_to_SignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        int accum=0;
        for (int shiftBy = 8; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xff) << ((Endian == BIG_ENDIAN) ? shiftBy : (8-shiftBy));
            i++;
        }
        // Example: FF FE gives 65534, which becomes -2.
        return((accum >= 32768) ?  accum-65536 : accum);
    }
    
    
   /* Convert 2 bytes of data into an unsigned integer value
    *  Input parameters :
    *      Little Endian example: MSB,1, LSB,0
    *      Big    Endian example: MSB,0, LSB,1
   */
    public int Convert_2Bytes_to_UnsignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        int accum=0;
        for (int shiftBy = 8; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xff) << ((Endian == BIG_ENDIAN) ? shiftBy : (8-shiftBy));
            i++;
        }
        return(accum);
    }
    
   /* Convert 3 bytes of data into an integer value
    *  Input parameters :
    *      Little Endian example: MSB,2,1, LSB,0
    *      Big    Endian example: MSB,0,1, LSB,2
   */
    public int Convert_3Bytes_to_UnsignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        int accum=0;
        for (int shiftBy = 16; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xff) << ((Endian == BIG_ENDIAN) ? shiftBy : (16-shiftBy));
            i++;
        }
        return(accum);
    }
    
   /*Convert 3 bytes of data into a signed integer value
    * Input parameters :
    *      Little Endian example: MSB,2,1, LSB,0
    *      Big    Endian example: MSB,0,1, LSB,2
   */
    public int Convert_3Bytes_to_SignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        int accum=0;
        for (int shiftBy = 16; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xff) << ((Endian == BIG_ENDIAN) ? shiftBy : (16-shiftBy));
            i++;
        }
        // Sign extension from bit 23: 0xFFFFFF gives -1.
        return((accum >= 8388608) ?  accum-16777216 : accum);
    }
    
    
   /* Convert 4 bytes of data into an unsigned integer value
    *  Input parameters :
    *      Little Endian example: MSB,3,2,1, LSB,0
    *      Big    Endian example: MSB,0,1,2, LSB,3
   */
    public long Convert_4Bytes_to_UnsignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        long accum=0;
        for (int shiftBy = 24; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xffL) << ((Endian == BIG_ENDIAN) ? shiftBy : (24-shiftBy));
            i++;
        }
        return(accum);
    }    
    
    
   /* Convert 5 bytes of data into an unsigned integer value
    *  Input parameters :
    *      Little Endian example: MSB,4,3,2,1, LSB,0
    *      Big    Endian example: MSB,0,1,2,3, LSB,4
   */
    public long Convert_5Bytes_to_UnsignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        long accum=0;
        for (int shiftBy = 32; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xffL) << ((Endian == BIG_ENDIAN) ? shiftBy : (32-shiftBy));
            i++;
        }
        return(accum);
    }
    
    
   /* Convert 6 bytes of data into an unsigned integer value
    *  Input parameters :
    *      Little Endian example: MSB,5,4,3,2,1, LSB,0
    *      Big    Endian example: MSB,0,1,2,3,4, LSB,5
   */
    public long Convert_6Bytes_to_UnsignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        long accum=0;
        for (int shiftBy = 40; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xffL) << ((Endian == BIG_ENDIAN) ? shiftBy : (40-shiftBy));
            i++;
        }
        return(accum);
    }
    
    
   /* Convert 8 bytes of data into an unsigned integer value
    *  Input parameters :
    *      Little Endian example: MSB,7,6,5,4,3,2,1, LSB,0
    *      Big    Endian example: MSB,0,1,2,3,4,5,6, LSB,7
   */
    public long Convert_8Bytes_to_UnsignedInt(byte[] data, int index, int Endian)
    {
        int i=0;
        long accum=0;
        for (int shiftBy = 56; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xffL) << ((Endian == BIG_ENDIAN) ? shiftBy : (56-shiftBy));
            i++;
        }
        return(accum);
    }
    
    /* Convert 1 byte of data into a signed integer value
     *  Input parameters :
     *      Example: LSB,0
    */
    public int Convert_1Byte_to_SignedInt(byte[] data, int index, int Endian)
    {
        int accum=0;
        accum = data[index]  & 0xff;
        // The Endian argument is ignored for one byte. Example: 0x80 gives -128.
        return((accum >= 128) ?  accum-256 : accum);
    }
    
    /* Convert 1 byte of data into an unsigned integer value
    *  Input parameters :
    *      Example: LSB,0
   */
    public int Convert_1Byte_to_UnsignedInt(byte[] data, int index, int Endian)
    {
        return(data[index] & 0xff);
    }
 
   /* Convert 2 bytes of data into a floating point value
    *	Input parameters :
    *		Little Endian example: LSB,0,1 MSB
    *      Big    Endian example: LSB,1,0 MSB
   */
    public float Convert_2Bytes_to_Float(byte[] data, int index, int Endian)
    {
        int i=0;
        int accum = 0;
        for (int shiftBy = 8; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xff) << ((Endian == BIG_ENDIAN) ? shiftBy : (8-shiftBy));
            i++;
        }
        // The 16 bits are a half-precision float: sign, 5-bit exponent biased by 15, 10-bit
        // mantissa. Example: 0x3C00 gives 1.0 and 0xC100 gives -2.5.
        int Exp = (accum >> 10) & 0x1F;
        float Val = (Exp == 0x1F) ? (((accum & 0x3FF) == 0) ? Float.POSITIVE_INFINITY : Float.NaN)
                : ((accum & 0x3FF) | ((Exp == 0) ? 0 : 0x400)) * (float) Math.pow(2, Math.max(Exp, 1) - 25);
        return(((accum & 0x8000) != 0) ? -Val : Val);
    }
     
    
   /* Convert 4 bytes of data into a floating point value
    *	Input parameters :
    *		Little Endian example: LSB,0,1,2,3 MSB
    *      Big    Endian example: LSB,3,2,1,0 MSB
   */
    public float Convert_4Bytes_to_Float(byte[] data, int index, int Endian)
    {
        int i=0;
        int accum = 0;
        for (int shiftBy = 24; shiftBy >= 0; shiftBy-=8) {
            accum |= (data[i+index] & 0xff) << ((Endian == BIG_ENDIAN) ? shiftBy : (24-shiftBy));
            i++;
        }
        return(Float.intBitsToFloat(accum));
    }
    
    
   /* Convert 8 bytes of data into a double floating point (64-bits) value
    *	Input parameters :
    *		Little Endian example: LSB,0,1,2,3,4,5,6,7 MSB
    *      Big    Endian example: LSB,7,6,5,4,3,2,1,0 MSB
   */
    public double Convert_8Bytes_to_Double(byte[] data, int index, int Endian)
    {
       int i=0;
       long accum = 0;
       for (int shiftBy = 56; shiftBy >= 0; shiftBy-=8) {
           accum |= (data[i+index] & 0xffL) << ((Endian == BIG_ENDIAN) ? shiftBy : (56-shiftBy));
           i++;
       }
       return(Double.longBitsToDouble(accum));
    }
    
  /* 8 Bytes Q15.48 : partie entiere signee sur 2 octets, partie decimale sur 6 octets
   */
    public double Convert_8Bytes_Q1548_to_Double(byte[] data, int index, int Endian)
    {
        byte[] intPart_data = new byte[2];
        byte[] decPart_data = new byte[6];
        if (Endian != BIG_ENDIAN)
        {
            // Bytes are reordered into big-endian order, so the helpers below are called with
            // Endian 1.
            intPart_data[0] = data[7+index]; intPart_data[1] = data[6+index];
            decPart_data[0] = data[5+index]; decPart_data[1] = data[4+index];
            decPart_data[2] = data[3+index]; decPart_data[3] = data[2+index];
            decPart_data[4] = data[1+index]; decPart_data[5] = data[0+index];
        }
        else
        { 
            intPart_data[0] = data[0+index]; intPart_data[1] = data[1+index];
            decPart_data[0] = data[2+index]; decPart_data[1] = data[3+index];
            decPart_data[2] = data[4+index]; decPart_data[3] = data[5+index];
            decPart_data[4] = data[6+index]; decPart_data[5] = data[7+index];
        }
        int intPart = Convert_2Bytes_to_SignedInt(intPart_data, 0,1);
        long decPart = Convert_6Bytes_to_UnsignedInt(decPart_data,0,1);
        // Example: integer part -1 with fraction 0x800000000000 gives -1 + 0.5 = -0.5.
        double tmp = (double) intPart + ((double) decPart / Math.pow(2,48));
        return(tmp);
    }
    
    /* InterpretIntegerAsInt() : interprete un integer au format INT avec gestion du separateur
     * ------------------------------------------------------------------------------
    */
    public String InterpretIntegerAsInt(int _data)
    {
        return(Integer.toString(_data).concat(Info.GetSeparator()));
    }
    
    /* InterpretIntegerAsHex() : interprete un integer au format HEXA avec gestion du separateur
     * ------------------------------------------------------------------------------
    */
    public String InterpretIntegerAsHex(int _data)
    {
        return(Integer.toHexString(_data).concat(Info.GetSeparator()).toUpperCase());
    }
    
    /* InterpretIntegerAsBin() : interprete un integer au format BINAIRE  avec gestion du separateur
     * ------------------------------------------------------------------------------
    */
    public String InterpretIntegerAsBin(int _data)
    {
        if(VelnoDexFrame.IsStdDecoding) return(Integer.toBinaryString(_data));
        else return(Integer.toBinaryString(_data).concat(Info.GetSeparator()));
    }
    
    /* InterpretLongAsLong() : interprete un long au format INT avec gestion du separateur
     * ------------------------------------------------------------------------------
    */
    public String InterpretLongAsLong(long _data)
    {
        return(Long.toString(_data).concat(Info.GetSeparator()));
    }
    
    /* InterpretLongAsHex() : interprete un long au format HEXA avec gestion du separateur
     * ------------------------------------------------------------------------------
    */
    public String InterpretLongAsHex(long _data)
    {
        return(Long.toHexString(_data).concat(Info.GetSeparator()).toUpperCase());
    }
    
    /* InterpretLongAsBin() : interprete un long au format BINAIRE  avec gestion du separateur
     * ------------------------------------------------------------------------------
    */
    public String InterpretLongAsBin(long _data)
    {
        return(Long.toBinaryString(_data).concat(Info.GetSeparator()));
    }
    
    /* InterpretDouble() : interprete un double avec gestion du separateur
     * ------------------------------------------------------------------------------
    */
    public String InterpretDouble(double _data)
    {return(Double.toString(_data).concat(Info.GetSeparator()));}
    
    
   /* InterpretDouble() : interprete un double tronque avec gestion du separateur
    *  _data_id_OR_precision < 16 : precision, sinon identifiant de donnee
    * ------------------------------------------------------------------------------
    */
    public String InterpretDouble(double _data,int _data_id_OR_precision)
    {
        // Values under 16 are treated as a digit count. Larger values are a data id whose
        // precision comes from Info.
        if(_data_id_OR_precision < 16) return(Double.toString(TruncDouble(_data,_data_id_OR_precision)).concat(Info.GetSeparator()));
        else 
        return(Double.toString(TruncDouble(_data,Info.GetPrecisionWithDataId(_data_id_OR_precision))).concat(Info.GetSeparator()));
    }
    
    /* InterpretFloat() : interprete un float avec gestion du separateur
    * ------------------------------------------------------------------------------
    */
    public String InterpretFloat(float _data)
    {return(Float.toString(_data).concat(Info.GetSeparator()));}

/* InterpretFloat() : interprete un float tronque avec gestion du separateur
 *  _data_id_OR_precision < 16 : precision, sinon identifiant de donnee
 * ------------------------------------------------------------------------------
 */
public String InterpretFloat(float _data, int _data_id_OR_precision)
{
    if(_data_id_OR_precision < 16) return(Float.toString(TruncFloat(_data,_data_id_OR_precision)).concat(Info.GetSeparator()));
    else 
    return(Float.toString(TruncFloat(_data,Info.GetPrecisionWithDataId(_data_id_OR_precision))).concat(Info.GetSeparator()));
}

   /* InterpretString() : interprete un String avec gestion du separateur
    * ------------------------------------------------------------------------------
    */
    public String InterpretString(String _str)
    {return(_str + Info.GetSeparator());}
    
    /* TruncFloat() : tronque un float avec precision donnee
     * ----------------------------------------------------------------------------*/
    public float TruncFloat(float f,int precision)
    {
        double augmentation = Math.pow(10.0, precision);
        // Casting to long truncates toward zero. Example: 2.789 with precision 2 gives 2.78, and
        // -2.789 gives -2.78. Values beyond the long range clamp.
        return((float)((long)(f * augmentation) / augmentation));
    }
    
    public double TruncDouble(double f,int precision)
    {
        double augmentation = Math.pow(10.0, precision);
        return((double)(long)(f * augmentation) / augmentation);
    }
    
    public float RoundFloat(float f,int precision)
    {
        double augmentation = Math.pow(10.0, precision);
        return((float)(Math.round(f * augmentation) / augmentation));
    }

    public double RoundDouble(double f,int precision)
    {
        double augmentation = Math.pow(10.0, precision);
        return(Math.round(f * augmentation) / augmentation);
    }
     
    
    /* Compute_CRC16_CCITT() : renvoi le CRC 16 bits CCITT
     * ----------------------------------------------------------------------------*/
    public int Compute_CRC16_CCITT(byte[] ByteArray,int FirstByteIndex,int LastByteIndex) 
    {
      // MSB-first form with polynomial 0x1021 and initial value 0xFFFF. Bits above 16 build up in
      // crc until the final mask removes them.
      int crc = 0xFFFF;          // initial value
      int polynom = 0x1021;      // poly value

      for(int n=FirstByteIndex;n<=LastByteIndex;n++) 
      {
        byte b = ByteArray[n];
        for (int i = 0; i < 8; i++) 
        {
          boolean bit = ((b   >> (7-i) & 1) == 1);
          boolean c15 = ((crc >> 15    & 1) == 1);
          crc <<= 1;
          if (c15 ^ bit) crc ^= polynom;
        }     
      }
      
      crc &= 0xffff;
      return(crc);
    }
    
    /* Compute_CRC16_CCITT_R() : CRC 16 bits CCITT reflechi, inverse, octets permutes
     * ----------------------------------------------------------------------------*/
    public int Compute_CRC16_CCITT_R(byte[] ByteArray,int FirstByteIndex,int LastByteIndex,int _initialValue) 
    {             
    int crc = _initialValue;       // initial value
    int polynom = 0x8408;      // poly value
    
    for ( int p = FirstByteIndex; p <= LastByteIndex; p++ ) 
    {                                    
      crc = crc ^ (ByteArray[p]&0xFF);      
      
      for ( int i = 0; i < 8; i++ ) 
      {
        // Reflected form: LSB first with the reversed polynomial 0x8408.
        if ( (crc & 0x01) != 0 ) crc = (crc >> 1) ^ polynom;
        else crc = (crc >> 1);
      }
    }
    // Complementing the whole int sets the high bits too, so the mask after the swap is required.
    crc^=0xFFFFFFFF;  // ! Signe

    int data = crc;
    // The two result bytes are swapped. Example: 0x1234 becomes 0x3412.
    crc = ((data<<8)&0xFF00)|((data>>8)&0x00FF);
    crc&=0xFFFF;
    return crc;    
    }
    
    
    
    /* NmeaChkMatches
     * ----------------------------------------------------------------------------*/
    public boolean NmeaChkMatches(String sFrame_no_crlf)
    {
        int chk_tmp = 0;
        int i = 0;
        String sChk_out = "";
        String[] s = sFrame_no_crlf.split("\\*");
        if(s.length == 2)
        {
            String sFrame_in = s[0];
            String sChk_in = s[1];          
            // The checksum starts at index 1, skipping the leading character, usually '$'. It XORs
            // every character up to '*'.
            for(i=1;i<(sFrame_in.length());i++)
            {
                chk_tmp ^= (sFrame_in.charAt(i)&0xFF)&0xFF; 
            }
            // The checksum is padded to two hex digits. The comparison is case-sensitive, so a
            // lowercase checksum in the input fails. A frame with more than one '*' is rejected.
            if(chk_tmp <= 0x0F) sChk_out = "0"; // Le 0 n'est pas ajoute par le systeme java si moins de 2 chiffres !              
            sChk_out += Integer.toHexString(chk_tmp).toUpperCase();
            return(sChk_out.contentEquals(sChk_in));
        }
        return(false);
    }
}
