/*
 * Turns a text message into an Aztec symbol and returns it as lines of font characters, each
 * character covering a column of four modules. fontEncode can first expand tilde escapes, then
 * encodeBits runs the pipeline. findEncodingPath picks the cheapest sequence of text modes as a
 * pattern string, and computeLayout picks the layer count and grid size. buildDataWords packs the
 * message into stuffed codewords following that pattern, computeCheckWords appends Reed-Solomon
 * check words, and drawSymbol sets the finder, mode message and data modules in a byte-packed
 * bitmap. All steps talk through instance fields such as msg, the read positions xin and xsa,
 * bpat, word, ndata, nwords and gfield, so they must run in this order and one instance cannot
 * encode two messages at the same time.
 */
package com.pelleren.libs.widget.barcode.fontencoder.aztec;

import java.io.Serializable;

/**
 * Every encoding step keeps its working data in the fields below, so each call of fontEncode
 * overwrites what the previous call left.
 */
public class AztecEncoder implements Serializable {

    /**
     * While true, fontEncode puts DEMO and a CR LF pair in front of every message, so that text is
     * encoded into each symbol.
     */
    protected static final boolean DemoVersion = true;

    private String msg = "vendor.example, Ltd.";
    private int flags = 0;
    public int ecl = 0;
    public boolean readerInit = false;
    public int numOfSym = 1;
    public String msgApp = "";
    /**
     * Mode path chosen by findEncodingPath, copied here as characters and ended by a zero char;
     * buildDataWords reads it through readToken.
     */
    private char[] bpat = new char[2048];
    /**
     * Nonzero for a full-size symbol with the larger core and reference grid, zero for a compact
     * symbol or a rune.
     */
    private int core = 0;
    /**
     * Module coordinates of the current symbol's center in the bitmap; setModule adds them to
     * center-relative positions, and encodeBits moves centerx right by rows + 1 for each further
     * structured-append symbol.
     */
    private int centery = 0;
    private int centerx = 0;
    /**
     * Number of data layers around the core; zero marks a rune or a message that did not fit.
     */
    private int nlayers = 0;
    /**
     * Capacity of the chosen layers: computeLayout sets it in bits, and encodeBits divides it by
     * the codeword width so buildDataWords and drawSymbol see a codeword count.
     */
    private int nwords = 0;
    /**
     * Data size: the bit cost of the chosen path after findEncodingPath, which computeLayout may
     * adjust for structured append; during and after buildDataWords it is the index of the word
     * being filled, so the count of finished data words.
     */
    private int ndata = 0;
    /**
     * Check word count, nwords minus ndata; a value below 2 means the data left too little room.
     */
    private int ncheck = 0;
    /**
     * Codeword field size, 2 to the codeword width (64, 256, 1024 or 4096, or 16 while the mode
     * message is built); appendBits uses it to tell when a word is full and computeCheckWords
     * builds its tables over it.
     */
    private int gfield = 0;
    /**
     * Reduction polynomial XORed in when doubling overflows gfield in computeCheckWords.
     */
    private int ppoly = 0;
    /**
     * Codewords, data first and check words after them; while a word is filling it carries a
     * leading 1 bit above its data bits.
     */
    private int[] word = new int[1664];
    /**
     * Read position in msg for nextSymbol.
     */
    private int xin = 0;
    /**
     * Structured-append header text, read by nextSymbol before msg; the first zero char ends it.
     */
    private char[] sah = new char[50];
    /**
     * Read position in sah.
     */
    private int xsa = 0;
    /**
     * Bit budget for each structured-append symbol except the last, passed as maxbits to
     * findEncodingPath.
     */
    private int symmax = 0;
    private int cols = 0;
    private int rows = 0;
    /**
     * Best bit cost so far for ending in each of the six modes (0 upper, 1 lower, 2 mixed, 3
     * punctuation, 4 digit, 5 byte); 30000 marks a mode not yet reachable.
     */
    private int[] len = new int[6];
    /**
     * Costs after adding the current character, computed from len and copied back into it once the
     * character is done.
     */
    private int[] flen = new int[6];
    /**
     * Characters encoded in the current mode run that are not yet written into the matching pat
     * string.
     */
    private int[] ndat = new int[6];
    /**
     * ndat for the pending step.
     */
    private int[] fndat = new int[6];
    /**
     * Mode path per mode: decimal run counts followed by latch letters (U, L, M, P, D, B) or
     * one-character shift letters (u, p).
     */
    private String[] pat = new String[6];
    /**
     * pat for the pending step.
     */
    private String[] fpat = new String[6];
    /**
     * Codeword index and bit mask used by placeBitForward and placeBitBackward while writing words
     * into the bitmap.
     */
    private int idx = 0;
    private int bmsk = 0;
    /**
     * Read position in bpat for readToken.
     */
    private int pix = 0;
    /**
     * Antilog and log tables for gfield, rebuilt by every computeCheckWords call; 5000 entries
     * cover the largest field of 4096.
     */
    private int[] log = new int[5000];
    private int[] alog = new int[5000];

    /**
     * Mode that findEncodingPath falls back to after a byte run: the mode byte mode was entered
     * from if that is upper, lower or mixed, else upper.
     */
    private int backto;
    private int[][] bitmap;
    protected int currentX = 0;
    protected int currentY = 0;
    private int extraHeight = 0;
    public int dotPixels = 0;
    public int leftMargin = 0;
    public int topMargin = 0;
    public boolean applyTilde = false;
    /**
     * Set by each setter and cleared by fontEncode.
     */
    public boolean reBuild = true;

    private String internalCode = "";


    public int getNumberOfSymbols() {
        return numOfSym;
    }

    /**
     * Values below 1 become 1; more than one symbol turns on structured append, with the symbols
     * laid side by side in one bitmap.
     */
    public void setNumberOfSymbols(int newNumOfSym) {
        if (newNumOfSym < 1) {
            numOfSym = 1;
        } else {
            numOfSym = newNumOfSym;
        }
        reBuild = true;
    }

    public int getErrorCorrectionLevel() {
        return ecl;
    }

    /**
     * Keeps the stored value in 0..99: 0 lets computeLayout use its default size rule, 1..99 is
     * the wanted check share in percent. encodeBits also reads values of 100 and up, which only a
     * direct write to the public field can give: 101..104 fixes a compact symbol with that value
     * minus 100 layers, 201..232 a full symbol with that value minus 200, and 300 a rune.
     */
    public void setErrorCorrectionLevel(int newEcl) {
        if (newEcl <= 0) {
            ecl = 0;
        } else if (newEcl > 99) {
            ecl = 99;
        } else {
            ecl = newEcl;
        }
        reBuild = true;
    }

    public String getMessageAppend() {
        return msgApp;
    }

    /**
     * msgApp goes into the header of each symbol when the number of symbols is above 1.
     */
    public void setMessageAppend(String newMsgApp) {
        msgApp = newMsgApp;
        reBuild = true;
    }

    public boolean getReaderInitialization() {
        return readerInit;
    }

    public void setReaderInitialization(boolean newReaderInit) {
        readerInit = newReaderInit;
        reBuild = true;
    }

    public void setApplyTilde(boolean newApplyTilde) {
        applyTilde = newApplyTilde;
        reBuild = true;
    }

    public boolean getApplyTilde() {
        return applyTilde;
    }

    /**
     * Returns one text line per group of four module rows, each framed by a space on both sides
     * and ended with CR LF, or NO DATA when the message is empty or does not fit. The letters A to
     * P each stand for one column pattern of four modules, as mapped below.
     */
    public String fontEncode(String strtoencode) {
        String out;

        if (DemoVersion) {
            strtoencode = "DEMO\r\n" + strtoencode;
        }

        // Returns NO DATA, dropping the held grid, when the bitmap field is set and no setting has
        // changed since.
        if (bitmap != null && !reBuild) {
            bitmap = null;

            return "NO DATA";
        }

        reBuild = false;
        out = "";
        if (strtoencode.length() == 0) {
            return "NO DATA";
        }

        // With applyTilde set, ~dNNN sequences become single characters before encoding; see
        // expandTildes.
        if (applyTilde) {
            msg = expandTildes(strtoencode);
        } else {
            msg = strtoencode;
        }

        // Clears all buffers left by the previous call before encoding starts.
        int i, l;
        for (l = 0; bpat.length > l; l++) {
            bpat[l] = 0;
        }
        for (l = 0; word.length > l; l++) {
            word[l] = 0;
        }
        for (l = 0; len.length > l; l++) {
            len[l] = 0;
        }
        for (l = 0; flen.length > l; l++) {
            flen[l] = 0;
        }
        for (l = 0; ndat.length > l; l++) {
            ndat[l] = 0;
        }
        for (l = 0; fndat.length > l; l++) {
            fndat[l] = 0;
        }
        for (l = 0; pat.length > l; l++) {
            pat[l] = "";
        }
        for (l = 0; fpat.length > l; l++) {
            fpat[l] = "";
        }
        for (l = 0; log.length > l; l++) {
            log[l] = 0;
        }
        for (l = 0; alog.length > l; l++) {
            alog[l] = 0;
        }

        // Full pipeline with drawing on; the result is the packed bitmap, empty when no layout
        // fits even after raising the check level.
        int[] encodeData = encodeBits(1, 0);
        if (encodeData.length == 0) {
            msg = "";
            return "NO DATA";
        }
        // Unpacked grid of rows by cols, one int per module, 1 for dark.
        int[][] bitmap = new int[rows][];
        for (int y = 0; y < rows; y++) {
            bitmap[y] = new int[cols];
        }

        unpackBitmap(bitmap, encodeData);

        msg = "";
        out = "";

        // Copy into a grid with one spare row so a group of four rows can read past the last row
        int[][] padded = new int[rows + 1][];
        for (int y = 0; y < rows + 1; y++) {
            padded[y] = new int[cols];
        }
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                if (y == rows + 1) {
                    padded[y][x] = 0;
                } else {
                    padded[y][x] = bitmap[y][x];
                }
            }
        }

        // Each font character stands for a column of four modules
        for (i = 0; i < rows; i += 4) {

            // Each line starts with a space. In a column the top module weighs 8, the next 4, then
            // 2 and 1, and the letter is A plus 15 minus that sum, so all dark gives A and all
            // light gives P. Example: dark, light, dark, light sums to 8 + 2 = 10 and gives F.
            String row = " ";
            for (int j = 0; j < cols; j++) {
                if (padded[i][j] == 0) {
                    if (padded[i + 1][j] == 0) {
                        // When fewer than three rows are left, the third and fourth modules count
                        // as light; the second may come from the spare row, which is all zero.
                        if (i + 2 >= rows) {
                            row = row + "P";
                        } else {
                            if (padded[i + 2][j] == 0) {
                                if (padded[i + 3][j] == 0) {
                                    row = row + "P";
                                } else {
                                    row = row + "O";
                                }
                            } else {
                                if (padded[i + 3][j] == 0) {
                                    row = row + "N";
                                } else {
                                    row = row + "M";
                                }
                            }
                        }
                    } else {
                        if (i + 2 >= rows) {
                            row = row + "L";
                        } else {
                            if (padded[i + 2][j] == 0) {
                                if (padded[i + 3][j] == 0) {
                                    row = row + "L";
                                } else {
                                    row = row + "K";
                                }
                            } else {
                                if (padded[i + 3][j] == 0) {
                                    row = row + "J";
                                } else {
                                    row = row + "I";
                                }
                            }
                        }
                    }
                } else {
                    if (padded[i + 1][j] == 0) {
                        if (i + 2 >= rows) {
                            row = row + "H";
                        } else {
                            if (padded[i + 2][j] == 0) {
                                if (padded[i + 3][j] == 0) {
                                    row = row + "H";
                                } else {
                                    row = row + "G";
                                }
                            } else {
                                if (padded[i + 3][j] == 0) {
                                    row = row + "F";
                                } else {
                                    row = row + "E";
                                }
                            }
                        }
                    } else {
                        if (i + 2 >= rows) {
                            row = row + "D";
                        } else {
                            if (padded[i + 2][j] == 0) {
                                if (padded[i + 3][j] == 0) {
                                    row = row + "D";
                                } else {
                                    row = row + "C";
                                }
                            } else {
                                if (padded[i + 3][j] == 0) {
                                    row = row + "B";
                                } else {
                                    row = row + "A";
                                }
                            }
                        }
                    }
                }
            }

            // Closing space and CR LF end this line of the output.
            row = row + " ";
            row = row + "\r";
            row = row + "\n";
            out = out + row;
        }

        return out.toString();
    }

    /**
     * Replaces each ~d followed by three decimal digits with the character of that code, capped at
     * 255; for example ~d065 becomes code 65, and the loop skips past the d and its three digits.
     * Any other tilde is copied as is, while a tilde in the last position adds nothing.
     */
    private String expandTildes(String input) {
        String output = "";
        int inLen = input.length();
        boolean doAdd = false;
        for (int x = 0; x < inLen; x++) {
            char c = input.charAt(x);
            doAdd = true;
            if (c == '~') {
                if (x < inLen - 1) {
                    if (input.charAt(x + 1) == 'd') {
                        // Three digits must follow the d, so x + 4 has to be a valid index.
                        if (x < inLen - 4) {
                            String num = input.substring(x + 2, x + 5);
                            try {
                                int num2 = Integer.parseInt(num);
                                if (num2 > 255) {
                                    num2 = 255;
                                }
                                c = (char) num2;
                                output += c;
                                x += 4;
                                doAdd = false;
                            } catch (Exception e) {
                                System.err.println("Error in Apply Tilde " + e.toString());
                                output += c;
                                doAdd = false;
                            }
                        }
                    }
                    if (doAdd) {
                        output += "~";
                    }
                }
            } else {
                output += c;
            }
        }
        return output;
    }

    /**
     * Expands the byte-packed result of encodeBits into one int per module. Each row begins on a
     * fresh byte because the mask is reloaded whenever x is a multiple of 8, and the high bit of
     * each byte holds the leftmost module, as setModule writes them.
     */
    private void unpackBitmap(int[][] bitmap, int[] data) {

        int msk = 0;
        int val = 0;
        int datapos = 0;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                if (x % 8 == 0) {
                    val = data[datapos++];
                    msk = 128;
                }
                if (x < cols) {
                    if ((val & msk) != 0) {
                        bitmap[y][x] = 1;
                    } else {
                        bitmap[y][x] = 0;
                    }
                    msk >>= 1;
                }
            }
        }
    }

    /**
     * Runs the whole encoding and returns the symbol as a byte-packed bitmap of ((cols + 7) / 8) *
     * rows bytes, or an empty array when nothing fits. A first pass only sizes: it picks the mode
     * path and the layout, and when the data leaves fewer than two check words it raises the check
     * level and retries. With doPadding nonzero a second pass repeats the data build and draws
     * each symbol. Any raised level lives in this.ecl only until the end.
     */
    private int[] encodeBits(int doPadding, int decodeType) {

        int chk;
        int ecl;
        int fill = 0;
        boolean loop;

        // Copy of the caller's level, written back at the end after any retries below.
        ecl = this.ecl;

        for (int l = 0; sah.length > l; l++) /* Holds Active message data */ {
            sah[l] = 0;
        }

        // Level 300 asks for a rune, which skips the mode path; chk = 1 only lets the layout loop
        // run.
        if (this.ecl != 300) /* Check to see if it is Rune data first */ {
            xin = 0; // Restart from beginning of message
            chk = findEncodingPath(20000); // Try default amount
        } else {
            chk = 1;
        }

        if (chk != 0) {
            do {
                // chk is the bitmap size in bytes, zero when the data needs more room than the
                // allowed layers give.
                chk = computeLayout();
                if (chk != 0 && nlayers != 0) {
                    for (int l = 0; sah.length > l; l++) /* Holds Active message data */ {
                        sah[l] = 0;
                    }
                    // Structured-append header: a space, msgApp and a space when msgApp is set,
                    // then two letters, A and the letter numOfSym - 1 places after A (B for two
                    // symbols). The header is rebuilt on each pass because sah is cleared just
                    // before.
                    if (numOfSym > 1) {
                        if (msgApp.length() != 0) {
                            for (int l = 0; sah.length > l; l++) {
                                if (sah[l] == 0) {
                                    System.arraycopy(" ".toCharArray(), 0, sah, l, 1);
                                    break;
                                }
                            }
                            for (int l = 0; sah.length > l; l++) {
                                if (sah[l] == 0) {
                                    System.arraycopy(msgApp.toCharArray(), 0, sah, l, msgApp.length());
                                    break;
                                }
                            }
                            for (int l = 0; sah.length > l; l++) {
                                if (sah[l] == 0) {
                                    System.arraycopy(" ".toCharArray(), 0, sah, l, 1);
                                    break;
                                }
                            }
                        }

                        String indicator = "";
                        indicator += "AA".charAt(0);
                        indicator += (char) ("AA".charAt(1) + (numOfSym - 1));
                        for (int l = 0; sah.length > l; l++) {
                            if (sah[l] == 0) {
                                System.arraycopy(indicator.toCharArray(), 0, sah, l, indicator.length());
                                break;
                            }
                        }
                    }
                    // nwords becomes a codeword count below and must be back in bits for the next
                    // computeLayout round.
                    int recover = nwords; /* Preserve original count. */

                    // Codeword width follows the layer count: 6 bits up to 2 layers, 8 up to 8, 10
                    // up to 22 and 12 above; gfield is 2 to that width.
                    if (nlayers <= 2) {
                        nwords = nwords / 6;
                        gfield = 64;
                        ppoly = 67;
                    } else if (nlayers <= 8) {
                        nwords = nwords / 8;
                        gfield = 256;
                        ppoly = 301;
                    } else if (nlayers <= 22) {
                        nwords = nwords / 10;
                        gfield = 1024;
                        ppoly = 1033;
                    } else {
                        nwords = nwords / 12;
                        gfield = 4096;
                        ppoly = 4201;
                    }

                    do {
                        xin = 0; // Restart from beginning of message

                        if (numOfSym > 1) {
                            // Each symbol but the last gets a path capped at symmax bits and a
                            // data build, and one with fewer than two check words stops the
                            // attempt. findEncodingPath leaves xin unchanged while buildDataWords
                            // advances it, so each symbol starts where the previous one stopped
                            // and the last one takes the rest.
                            for (int l = 1; l < numOfSym; l++) {
                                if (chk == 0) {
                                    break;
                                }
                                findEncodingPath(symmax);
                                buildDataWords();
                                if (ncheck < 2) {
                                    chk = 0;
                                }
                            }
                            if (chk != 0) {
                                findEncodingPath(20000);
                            }
                        }

                        if (chk != 0) {
                            buildDataWords();
                            if (ncheck < 2) {
                                // With a fixed size (level 100 and up) and several symbols, the
                                // budget per symbol grows by one bit and the split is retried;
                                // otherwise this attempt fails.
                                if (this.ecl >= 100 && numOfSym > 1) {
                                    loop = true;
                                    symmax++;
                                } else {
                                    chk = 0;
                                    loop = false;
                                }
                            } else {
                                loop = false;
                            }
                        } else {
                            loop = false;
                        }
                    } while (loop);
                    nwords = recover;
                } else {
                    loop = false;
                }
                // On failure the level is raised, from 0 straight to 24 and then one step at a
                // time, and the layout is redone; at 99, or with a fixed-size level, it gives up
                // and chk stays 0.
                if (chk == 0) {
                    if (this.ecl < 99) {
                        if (this.ecl != 0) {
                            this.ecl++;
                        } else {
                            this.ecl = 24;
                        }
                        loop = true;
                    } else {
                        loop = false;
                    }
                }
            } while (loop);
        }
        // Allocated even on failure; a length of 0 tells fontEncode that nothing fits.
        int[] bitmap = new int[chk];

    /* Fill in bit patterns */
        if (chk != 0 && doPadding != 0) {
            // This pass repeats the header and codeword sizing, since the first pass put nwords
            // back in bits, and this time draws the symbols.
            if (nlayers != 0) {
                for (int l = 0; sah.length > l; l++) /* Holds Active message data */ {
                    sah[l] = 0;
                }
                if (numOfSym > 1) {
                    if (msgApp.length() != 0) {
                        for (int l = 0; sah.length > l; l++) {
                            if (sah[l] == 0) {
                                System.arraycopy(" ".toCharArray(), 0, sah, l, 1);
                                break;
                            }
                        }
                        for (int l = 0; sah.length > l; l++) {
                            if (sah[l] == 0) {
                                System.arraycopy(msgApp.toCharArray(), 0, sah, l, msgApp.length());
                                break;
                            }
                        }
                        for (int l = 0; sah.length > l; l++) {
                            if (sah[l] == 0) {
                                System.arraycopy(" ".toCharArray(), 0, sah, l, 1);
                                break;
                            }
                        }
                    }

                    String indicator = "";
                    indicator += "AA".charAt(0);
                    indicator += (char) ("AA".charAt(1) + (numOfSym - 1));
                    for (int l = 0; sah.length > l; l++) {
                        if (sah[l] == 0) {
                            System.arraycopy(indicator.toCharArray(), 0, sah, l, indicator.length());
                            break;
                        }
                    }
                }

                if (nlayers <= 2) {
                    nwords = nwords / 6;
                    gfield = 64;
                    ppoly = 67;
                } else if (nlayers <= 8) {
                    nwords = nwords / 8;
                    gfield = 256;
                    ppoly = 301;
                } else if (nlayers <= 22) {
                    nwords = nwords / 10;
                    gfield = 1024;
                    ppoly = 1033;
                } else {
                    nwords = nwords / 12;
                    gfield = 4096;
                    ppoly = 4201;
                }
                xin = 0;
                if (numOfSym > 1) {
                    // Draws each structured-append symbol but the last, then moves the center one
                    // symbol width plus a gap column to the right.
                    for (int l = 1; l < numOfSym; l++) {
                        findEncodingPath(symmax);
                        buildDataWords();
                        if (computeCheckWords() != 0) {
                            drawSymbol(bitmap);
                            centerx += rows + 1;

                            for (int l2 = 0; sah.length > l2; l2++) /* Holds Active message data */ {
                                if (sah[l2] == 0) {
                                    // Steps the position letter, the second-last header character,
                                    // so the next symbol carries the next position.
                                    sah[l2 - 2]++;
                                    break;
                                }
                            }
                        }
                    }
                    // The last symbol takes everything still unread.
                    findEncodingPath(20000);
                }
                buildDataWords();
                if (computeCheckWords() != 0) {
                    fill = chk;
                }

            } else {
                fill = chk;
            }
            // A rune has no layers and is drawn from its mode message alone.
            if (fill != 0) {
                drawSymbol(bitmap);
            }
        }

        this.ecl = ecl; // Restore old settings

        return bitmap;
    }

    /**
     * Finds the cheapest way, in bits, to encode the message from position xin with the six modes,
     * by dynamic programming over the characters: for each mode it keeps the best cost, path
     * string and pending run count of any encoding that ends in that mode. It stops early once the
     * cheapest cost reaches maxbits. On success it puts the cheapest path into bpat and its cost
     * into ndata, puts xin back where it found it and returns 1. It returns 0 for an invalid
     * escape or a path too long for bpat.
     */
    private int findEncodingPath(int maxbits) {

        // Bits needed to latch from mode i (row) to mode j (column); the byte row is all zero
        // because a byte run ends by its count, with no latch code.
        int[][] coi = new int[6][];
        coi[0] = new int[]{0, 5, 5, 10, 5, 10};
        coi[1] = new int[]{10, 0, 5, 10, 5, 10};
        coi[2] = new int[]{5, 5, 0, 5, 10, 10};
        coi[3] = new int[]{5, 10, 10, 0, 10, 15};
        coi[4] = new int[]{4, 9, 9, 14, 0, 14};
        coi[5] = new int[]{0, 0, 0, 0, 0, 0};

        // Bits per character in each mode.
        int[] cwb = new int[]{5, 5, 5, 5, 4, 8};

        int xinb = xin; /* Preserve second pass pointer */

        xsa = 0;

        /* Set the state for forward calculation. */
        for (int i = 0; i < 6; i++) {
            // Only upper mode is reachable at the start.
            len[i] = 30000;
            pat[i] = "";
            fpat[i] = "";
            ndat[i] = 0;
        }
        len[0] = 0;
        backto = 1;

        /* At each stage in the message, see how we can arrive at each
   possible closure. If this is the first time going from this
   closure to the next, this will always be an improvement.
   However, if the same two closures preceed the latter one more
   than once, we have to make sure no improvement would result
   from multiple reprentations of the preceeding closures. */
        int symi = 0;
        int code = 0;
        int last = 0;

        // Example for the message Ab: after A, upper costs 5 bits; at b, latching from upper to
        // lower costs 5 and the lower letter 5 more, so lower ends at 15 bits with path 1L, and
        // the final run count makes it 1L1.
        while (len[symi] < maxbits) {
            // -1 ends the message, -2 marks an invalid escape.
            if ((code = nextSymbol()) < 0) {
                break;
            }
            // A finished byte run may drop back to backto for free.
            if (len[5] < len[backto]) {
                transitionPattern(5, backto);
                len[backto] = len[5] + coi[5][backto];
            }
            for (int i = 0; i < 5; ++i) {
                for (int j = 0; j < 6; ++j) {
                    // Relaxes every latch out of the five text modes; entering byte mode also
                    // records where a later run should return.
                    if (len[j] > len[i] + coi[i][j]) {
                        transitionPattern(i, j);
                        len[j] = len[i] + coi[i][j];
                        if (j == 5) {
                            if (i <= 2) {
                                backto = i;
                            } else {
                                backto = 0;
                            }
                        }
                    }
                }

            }

            /* For all of the possible closures at this stage,
      we have found the most efficient pattern of moving from the
      previous character.
      However, due to word boundaries, the next character may
      prove more efficient if a code is followed by the next.
      Therefore find the length of this word (taking into account
      that words at the end may be short) and place it in an array. */

            for (int i = 0; i < 6; ++i) {
                flen[i] = 30000;
            }

            int extra = 0; // Bits used by a digit run after a punctuation code
            for (int i = 0; i < 6; ++i) {
                // Cost of this character in each mode that has a code for it; modes without one
                // stay at 30000.
                if ((last = lookupCodeword(code, i)) != 0) {
                    fpat[i] = pat[i];
                    fndat[i] = ndat[i] + 1;
                    flen[i] = len[i] + cwb[i];
                    // The 32nd byte of a run costs 11 more bits, since runs over 31 bytes need the
                    // long length field that buildDataWords writes.
                    if (i == 5 && fndat[5] == 32) {
                        flen[5] += 10 + 1;
                    }
                    // A lookup result of 257, only the punctuation code for an escape, is followed
                    // by a 3-bit count and one 4-bit digit per counted character. The digits are
                    // read here so the outer loop does not see them, and extra keeps their bits
                    // for the punctuation shifts below.
                    if (last == 257) {
                        flen[i] += 3;
                        int count = nextSymbol();
                        if (count > 48 && count < 56) {
                            extra = 3;
                            while (count > 48) {
                                flen[i] += 4;
                                extra += 4;
                                --count;
                                nextSymbol();
                            }
                        } else {
                            extra = 3;
                        }
                    } else if (last > 257) {
                        flen[i] += cwb[i];
                        ++fndat[i];
                        if (i == 5 && fndat[5] == 32) {
                            flen[5] += 10 + 1;
                        }
                    }
                }
            }
            // A character that upper mode has can be sent from lower mode by a one-character shift
            // (5 + 5 bits) or from digit mode (4 + 5 bits) without leaving that mode.
            if (lookupCodeword(code, 0) != 0) {
                if (flen[1] > len[1] + 10) {
                    setFinalPattern(1, "u", 10);
                }
                if (flen[4] > len[4] + 9) {
                    setFinalPattern(4, "u", 9);
                }
            }
            // Likewise punctuation can be shifted in from upper, lower and mixed (10 bits) or
            // digit (9 bits), plus any escape digits.
            if (lookupCodeword(code, 3) != 0) {
                for (int i = 0; i < 3; ++i) {
                    if (flen[i] > len[i] + 10 + extra) {
                        setFinalPattern(i, "p", extra + 10);
                    }
                }
                if (flen[4] > len[4] + 9 + extra) {
                    extra += 9;
                    setFinalPattern(4, "p", extra);
                }
            }

            // Commits the step and finds the cheapest mode, which the maxbits check and the final
            // result use.
            symi = 0;
            for (int i = 0; i < 6; ++i) {
                len[i] = flen[i];
                if (len[i] < len[symi]) {
                    symi = i;
                }
                ndat[i] = fndat[i];
                pat[i] = fpat[i];
                // Keeps the path within the 2048 chars of bpat, with room for a last run count and
                // the ending zero char.
                if (pat[i].length() > 2044) {
                    return 0;
                }
            }
        }

        if (code == -2) {
            return 0;
        }
        // Writes the run count still pending so buildDataWords knows how many characters the last
        // mode covers.
        if (ndat[symi] != 0) {
            String p = "";
            p += ndat[symi];
            pat[symi] += p;
        }

        {
            char[] char_array = pat[symi].toCharArray();
            for (int i = 0; i < bpat.length; i++) {
                bpat[i] = 0;
            }
            System.arraycopy(char_array, 0, bpat, 0, char_array.length);
        }

        ndata = len[symi]; /* Record the overall length */
        xin = xinb; /* Reset input stream to 2nd pass */

        return 1;
    }

    /**
     * Drops bits that do not fill a whole codeword; the width grows with the total, so 104 bits
     * are read as 6-bit words and give 102.
     */
    private static int floorToCodewordMultiple(int inputbits) {
        int cwb = inputbits <= 382 ? 6 : (inputbits <= 2046 ? 8 : (inputbits <= 10234 ? 10 : 12));
        return inputbits - (inputbits % cwb);
    }

    /**
     * Picks the symbol type and layer count for ndata bits at the current check level, fills
     * nlayers, core, nwords (in bits), rows, cols and the center, and returns the byte size of the
     * packed bitmap. Example at level 0 with ndata 15: (15 + 18) / 0.77 gives 42 bits needed, one
     * compact layer holds 102, so rows = cols = 15 and the result is 2 * 15 = 30 bytes.
     */
    private int computeLayout() /* Returns the bitmap size in bytes, or 0 if the data does not fit */ {
        double cwpct;
        int chk;
        int ec;

        // With several symbols each gets its share of the data bits plus 20 for the header, and 5
        // bits per msgApp char plus 10 more when msgApp is set; symmax keeps 10 bits less as the
        // per-symbol path budget.
        if (numOfSym > 1) {
            ndata = ndata / numOfSym + 20;
            if (msgApp.length() != 0) {
                ndata = (ndata + msgApp.length() * 5) + 10;
            }
            symmax = ndata - 10;
        }

        ec = ecl;
        nwords = 0;
        nlayers = 0;
        core = 0;

        if (ec < 100) {
            if (ec == 0) {
                // Level 0 sizes the symbol so that data plus 18 bits fill 77 percent of it.
                cwpct = (float) (ndata + 18);
                cwpct /= 0.77;
                chk = (int) cwpct;
            } else {
                // Otherwise ec percent of the total is check bits, and the second term is ec *
                // ndata / (100 - ec) rounded up. Example: ndata 100 and ec 23 give 2376 / 77 = 30,
                // so 130 bits.
                chk = ndata + (ec * ndata + 99 - ec) / (100 - ec);
            }

            // The compact form is tried when the need fits its four layers (104 + 136 + 168 + 200
            // = 608 bits) and reader initialization is off, or when it fits one layer (102 bits)
            // in any case.
            if (((!readerInit) && (ndata <= 512) && (chk <= 608)) || (chk <= 102)) {
                do {
                    ++nlayers;
                    nwords += 32 * (nlayers + 2) + 8;
                } while (floorToCodewordMultiple(nwords) < chk);
            } else {
                do {
                    ++nlayers;
                    // Full-size layers hold 32 * (layer + 3) bits each.
                    nwords += 32 * (nlayers + 3);
                } while (floorToCodewordMultiple(nwords) < chk);
                // Full size allows up to 32 layers, or 22 with reader initialization; more means
                // no fit.
                if (((!readerInit) && (nlayers <= 32)) || (nlayers <= 22)) {
                    core = 1;
                } else {
                    nwords = 0;
                }
            }
        } else {
            // Fixed sizes: 101..104 gives a compact symbol of 1 to 4 layers, 201..232 a full one
            // of 1 to 32, and 300 a single rune of 7 words with no layers. Other values leave
            // nlayers at 0.
            if (ec >= 101 && ec <= 104) {
                core = 0;
                nlayers = ec - 100;
            } else if (ecl >= 201 && ecl <= 232) {
                core = 1;
                ec = ecl - 200;
                nlayers = ec;
            } else if (ecl == 300) // Rune symbol
            {
                numOfSym = 1;
                nwords = 7;
            }

            // Reader initialization allows only one compact layer or up to 22 full ones.
            if (readerInit) {
                if ((core == 0 && nlayers > 1) || (nlayers > 22)) {
                    nlayers = 0; // No usable layers.
                }
            }

            if (nlayers != 0) {
                for (int i = 1; i <= nlayers; ++i) {
                    if (core != 0) {
                        nwords += 32 * (i + 3);
                    } else {
                        nwords += 32 * (i + 2) + 8;
                    }
                }
                // A fixed size that cannot hold the data sets nwords to 0, which the caller takes
                // as no fit.
                if (floorToCodewordMultiple(nwords) < ndata) {
                    nwords = 0;
                }// Doesn't fit.
            }
        }

        /* Dice the symbol into a grid. */
        if (nwords != 0) {
            // Side length is 11 + 4 per layer compact or 15 + 4 per layer full, plus two per 30
            // for the reference grid lines; 8 full layers give 47 + 2 = 49.
            if (core == 0) {
                rows = 11 + 4 * nlayers;
            } else {
                rows = 15 + 4 * nlayers;
                rows = rows + ((rows - 2) / 30) * 2;
            }
            // Structured-append symbols sit in one row of the bitmap, each rows wide with a blank
            // column between them.
            cols = numOfSym * rows + numOfSym - 1;
            centerx = centery = rows >> 1;
        }

        chk = 0;
        if (nwords != 0) {
            // Each module row is padded to whole bytes.
            chk = ((cols + 7) >> 3) * rows; // Required bitmap memory
        }

        return chk;
    }

    /**
     * Appends the low nbits of valu, high bit first, to the codeword stream. A filling word keeps
     * a leading 1, so it is complete when it reaches gfield; that bit is then removed and the next
     * word starts at 1. A word whose first width-1 bits are all equal is closed early with the
     * opposite bit, so no codeword is all zeros or all ones. Example with 6-bit words: five zero
     * bits give 100000 = 32 = gfield / 2, stored as 000001 = 1.
     */
    void appendBits(int nbits, int valu) {
        while (nbits-- != 0) {
            word[ndata] = (word[ndata] << 1) + (valu >> nbits) % 2;
            if (word[ndata] >= gfield) {
                word[ndata] -= gfield;
                word[++ndata] = 1;
            }
            if (word[ndata] == gfield / 2) {
                word[ndata] = 1;
                word[++ndata] = 1;
            }
            if (word[ndata] == gfield - 1) {
                word[ndata] = gfield - 2;
                word[++ndata] = 1;
            }
        }
    }

    /**
     * Reads one symbol and writes its code in the given mode. Returns 1 when the code stands for
     * two codewords and 0 otherwise, so the caller's run counter, which counts such a code twice,
     * stays in step.
     */
    private int encodeCodeword(int symbol) {
        int[] cwb = new int[]{5, 5, 5, 5, 4, 8};
        int code = lookupCodeword(nextSymbol(), symbol);
        if (code > 0) {
            appendBits(cwb[symbol], code - 1);
        }
        // An escape read in punctuation mode is followed by its digit count in 3 bits and then
        // each digit as a 4-bit digit-mode code.
        if (code == 257) {
            int data = nextSymbol() - '0';
            appendBits(3, data);
            if (data > 0 && data < 8) {
                while (data > 0) {
                    code = lookupCodeword(nextSymbol(), 4);
                    if (code > 0) {
                        appendBits(4, code - 1);
                    }
                    --data;
                }

            }
        } else if (code > 257) {
            // The second codeword of a paired code sits in bits 8 and up of the lookup value.
            appendBits(cwb[symbol], (code >> 8) - 1);
            return 1;
        }
        return 0;
    }

    /**
     * Returns the next pattern character, or 256 plus the value of a run of decimal digits, so 256
     * + n means encode the next n characters in the current mode.
     */
    private int readToken() {
        int ch = bpat[pix++];
        if (ch >= '0' && ch <= '9') {
            ch -= '0';
            while (bpat[pix] >= '0' && bpat[pix] <= '9') {
                ch = ch * 10 + bpat[pix] - '0';
                ++pix;
                //Gets extra digit in a number
            }
            return 256 + ch;
        }
        return ch;
    }

    /**
     * Writes the data codewords for bpat into word, reading the message from xin through
     * nextSymbol, and sets ncheck from what is left of nwords. Run counts encode characters in the
     * current mode, and letters emit the latch or shift code of that mode and switch alpha. The
     * numbers compared below are the char codes of the path letters: 85 U, 76 L, 77 M, 80 P, 68 D,
     * 66 B, 117 u and 112 p.
     */
    void buildDataWords() {
        xsa = 0;
        ndata = 0;

        pix = 0;
        // The first word starts with only its leading marker bit.
        word[0] = 1;
        // Structured append starts with code 29 twice: by this file's tables, upper 29 latches to
        // mixed and mixed 29 latches back to upper.
        if (numOfSym > 1) {
            appendBits(5, 29);
            appendBits(5, 29);
        }

        int alpha = 0;
        do {
            int ch = readToken();

            if (ch != 0) {
                if (alpha == 0) // Upper
                {
                    if (ch >= 256) {
                        // Encodes ch - 256 characters; encodeCodeword returns 1 for a
                        // two-character code so i moves by two.
                        for (int i = 256; i < ch; i += encodeCodeword(0) + 1) {
                            ;
                        }
                    } else {
                        if (ch == 112) {
                            appendBits(5, 0);
                            encodeCodeword(3);
                        }
                        if (ch == 76) {
                            appendBits(5, 28);
                            alpha = 1;
                        }
                        if (ch == 77) {
                            appendBits(5, 29);
                            alpha = 2;
                        }
                        if (ch == 68) {
                            appendBits(5, 30);
                            alpha = 4;
                        }
                        if (ch == 66) {
                            appendBits(5, 31);
                            alpha = 5;
                        }
                    }
                } else if (alpha == 1) // Lower
                {
                    if (ch >= 256) {
                        for (int i = 256; i < ch; i += encodeCodeword(1) + 1) {
                            ;
                        }
                    } else {
                        if (ch == 112) {
                            appendBits(5, 0);
                            encodeCodeword(3);
                        }
                        if (ch == 117) {
                            appendBits(5, 28);
                            encodeCodeword(0);
                        }
                        if (ch == 77) {
                            appendBits(5, 29);
                            alpha = 2;
                        }
                        if (ch == 68) {
                            appendBits(5, 30);
                            alpha = 4;
                        }
                        if (ch == 66) {
                            appendBits(5, 31);
                            alpha = 5;
                        }
                    }
                } else if (alpha == 2) // Mixed
                {
                    if (ch >= 256) {
                        for (int i = 256; i < ch; i += encodeCodeword(2) + 1) {
                            ;
                        }
                    } else {
                        if (ch == 112) {
                            appendBits(5, 0);
                            encodeCodeword(3);
                        }
                        if (ch == 76) {
                            appendBits(5, 28);
                            alpha = 1;
                        }
                        if (ch == 85) {
                            appendBits(5, 29);
                            alpha = 0;
                        }
                        if (ch == 80) {
                            appendBits(5, 30);
                            alpha = 3;
                        }
                        if (ch == 66) {
                            appendBits(5, 31);
                            alpha = 5;
                        }
                    }
                } else if (alpha == 3) // Punctuation
                {
                    if (ch >= 256) {
                        for (int i = 256; i < ch; i += encodeCodeword(3) + 1) {
                            ;
                        }
                    } else {
                        if (ch == 85) {
                            appendBits(5, 31);
                            alpha = 0;
                        }
                    }
                } else if (alpha == 4) // Digit
                {
                    if (ch >= 256) {
                        for (int i = 256; i < ch; i += encodeCodeword(4) + 1) {
                            ;
                        }
                    } else {
                        if (ch == 112) {
                            appendBits(4, 0);
                            encodeCodeword(3);
                        }
                        if (ch == 85) {
                            appendBits(4, 14);
                            alpha = 0;
                        } // Switch to UPPER
                        if (ch == 117) {
                            appendBits(4, 15);
                            encodeCodeword(0);
                        } // Shift to UPPER
                    }
                } else if (alpha == 5) // Byte
                {
                    // Byte mode has no latch: a letter after a byte run only sets the mode that
                    // follows, and no bits are written.
                    if (ch < 256) {
                        // Byte mode ends without a latch code
                        if (ch == 85) {
                            alpha = 0;
                        }
                        if (ch == 76) {
                            alpha = 1;
                        }
                        if (ch == 77) {
                            alpha = 2;
                        }
                    } else {
                        ch -= 256;
                        // Run lengths up to 31 fit in 5 bits; longer runs write 0 and then the
                        // length minus 31 in 11 bits, so 40 bytes give 0 and 9.
                        if (ch < 32) {
                            appendBits(5, ch);
                        } else {
                            appendBits(5, 0);
                            appendBits(11, ch - 31);
                        } //Large length indicator
                        for (int i = 0; i < ch; i += encodeCodeword(5) + 1) {
                            ;
                        }
                    }
                }

            }
        } while (bpat[pix] != 0);

        // Pads the last partial word with 1 bits until it closes, leaving word[ndata] at its
        // marker 1; stuffing may close it early with a 0.
        while (word[ndata] > 1) {
            appendBits(1, 1);
        }
        // A value below 2 tells the callers the data leaves too few words for checking.
        ncheck = nwords - ndata;
    }

    /**
     * Multiplies in the field through the log tables; zero has no log, so it is handled first.
     */
    private int gfMultiply(int a, int b, int g) {
        int c = 0;
        if (a != 0 && b != 0) {
            c = alog[(log[a] + log[b]) % (g - 1)];
        }
        return c;
    }

    /**
     * Computes ncheck Reed-Solomon check words for word[0..ndata-1] over the field of gfield
     * elements with polynomial ppoly and writes them from word[ndata] on. The generator polynomial
     * has roots alog[1] to alog[ncheck], and the data words are divided by it with a shift
     * register held in the check words. Always returns 1.
     */
    int computeCheckWords() {
        int[] ecc = new int[500]; // For finding check word values

        log[0] = 1 - gfield;
        alog[0] = 1;

        int j = 0;
        // alog[j] is 2 to the j: each step doubles and reduces by ppoly when the value reaches
        // gfield, and log is its inverse.
        for (j = 1; j < gfield; ++j) {
            alog[j] = alog[j - 1] * 2;
            if (alog[j] >= gfield) {
                alog[j] ^= ppoly;
            }
            log[alog[j]] = j;
        }

        for (int i = 1; i <= ncheck; ++i) {
            ecc[i] = 0;
        }

        // Multiplies the generator by (x + alog[i]) once per check word; ecc[0..ncheck-1] end up
        // holding its coefficients below the leading 1.
        ecc[0] = 1;
        for (int i = 1; i <= ncheck; ++i) {
            ecc[i] = ecc[j = i - 1];
            while (j >= 1) {
                ecc[j] = ecc[j - 1] ^ gfMultiply(ecc[j], alog[i], gfield);
                j--;
            }
            ecc[0] = gfMultiply(ecc[0], alog[i], gfield);
        }

        // Clears the check area plus one extra word, which the shift below reads as its zero
        // input.
        for (int i = ndata; i <= ndata + ncheck; ++i) {
            word[i] = 0;
        }

        // Each data word is XORed with the register head, and that feedback times each generator
        // coefficient shifts the register one word.
        for (j = 0; j < ndata; ++j) {
            int revd = word[ndata] ^ word[j];
            for (int k = 0; k < ncheck; ++k) {
                word[ndata + k] = word[ndata + k + 1] ^ gfMultiply(revd, ecc[ncheck - k - 1], gfield);
            }
        }

        return 1;
    }

    /**
     * Sets the module at (col, row) relative to the current center; each bitmap row takes (cols +
     * 7) / 8 bytes and bit 7 of a byte is its leftmost module.
     */
    private void setModule(int col, int row, int[] bitmap) {
        int norm = (cols + 7) / 8;
        norm *= (centery + row);
        int place = norm + ((centerx + col) / 8);
        int bit = 7 - (centerx + col) % 8;
        bitmap[place] |= (1 << bit);
    }

    /**
     * Writes the next bit of word[idx], taking 4-bit words high bit first, as the mode message
     * needs.
     */
    private void placeBitForward(int col, int row, int[] bitmap) {
        if ((word[idx] & bmsk) != 0) {
            setModule(col, row, bitmap);
        }
        if (bmsk > 1) {
            bmsk >>= 1;
        } else {
            bmsk = 8;
            idx++;
        }
    }

    /**
     * Writes data words from the last one back to the first, low bit first within each word; once
     * idx is below 0 further positions stay light.
     */
    private void placeBitBackward(int col, int row, int[] bitmap) {
        if (idx >= 0) {
            if ((word[idx] & bmsk) != 0) {
                setModule(col, row, bitmap);
            }
            if (bmsk < gfield / 2) {
                bmsk <<= 1;
            } else {
                bmsk = 1;
                idx--;
            }
        }
    }

    /**
     * Draws one symbol around centerx, centery: finder rings, orientation marks, the reference
     * grid for full size, the data layers and the mode message. Data words must be placed first,
     * since the mode message is built in word[0..] and overwrites them; gfield and ppoly are
     * switched for it and restored at the end.
     */
    private void drawSymbol(int[] bitmap) {
        int rad;
        int nxb;
        int tmp;
        int tmpPoly;

        // Radius of the mode message ring: 5 compact, 7 full.
        if (core != 0) {
            rad = 7;
        } else {
            rad = 5;
        }

        int i = 0;
        // Dark square rings at even distances 0, 2, 4 and, for full size, 6 from the center.
        for (i = 0; i < rad; i += 2) {
            for (int j = -i; j <= i; ++j) {
                setModule(i, j, bitmap);
                setModule(-i, j, bitmap);
                setModule(j, i, bitmap);
                setModule(j, -i, bitmap);
            }
        }

        // Orientation marks just outside the finder, covering three, two and one modules at three
        // corners.
        setModule(-rad, -(rad - 1), bitmap);
        setModule(-rad, -rad, bitmap);
        setModule(-(rad - 1), -rad, bitmap);
        setModule(rad, -rad, bitmap);
        setModule(rad, -(rad - 1), bitmap);
        setModule(rad, rad - 1, bitmap);

        // Reference grid: each coordinate that is a multiple of 16 forms a line, with dark modules
        // at even positions along it.
        if (core != 0) {
            for (int j = -(rows >> 2); j <= rows >> 2; ++j) {
                for (int k = -(rows >> 2); k <= rows >> 2; ++k) {
                    if (j % 8 == 0 || k % 8 == 0) {
                        setModule(j + j, k + k, bitmap);
                    }
                }
            }
        }

        // Data is written starting with the last codeword's low bit.
        idx = nwords - 1;
        bmsk = 1;
        int j;
        // Each layer is two modules thick, from rad to nxb, and its four sides are walked in turn;
        // full symbols skip guide-line rows and columns at multiples of 16.
        for (j = 0; j < nlayers; ++j) {
            ++rad;
            if (core != 0 && (rad % 16) == 0) {
                ++rad;   // Skip guide line
            }
            nxb = rad + 1;
            if (core != 0 && (nxb % 16) == 0) {
                ++nxb;   // Skip guide line
            }
            for (i = 1 - rad; i <= nxb; ++i) {
                if (core == 0 || (i % 16) != 0) // Skip guide line
                {
                    placeBitBackward(i, -rad, bitmap);
                    placeBitBackward(i, -nxb, bitmap);
                }
            }
            for (i = 1 - rad; i <= nxb; ++i) {
                if (core == 0 || (i % 16) != 0) // Skip guide line
                {
                    placeBitBackward(rad, i, bitmap);
                    placeBitBackward(nxb, i, bitmap);
                }
            }
            for (i = rad - 1; i >= -nxb; --i) {
                if (core == 0 || (i % 16) != 0) // Skip guide line
                {
                    placeBitBackward(i, rad, bitmap);
                    placeBitBackward(i, nxb, bitmap);
                }
            }
            for (i = rad - 1; i >= -nxb; --i) {
                if (core == 0 || (i % 16) != 0) // Skip guide line
                {
                    placeBitBackward(-rad, i, bitmap);
                    placeBitBackward(-nxb, i, bitmap);
                }
            }
            rad = nxb;
        }
        tmp = gfield;
        tmpPoly = ppoly;

        if (core != 0) {
            // Full mode message: layers minus 1 and data words minus 1 spread over four 4-bit
            // words, followed by six check words over the 16-element field.
            word[0] = (nlayers - 1) >> 1;
            word[1] = (ndata - 1) >> 8;
            word[1] += 8 * ((nlayers - 1) % 2);
            word[2] = ((ndata - 1) >> 4) & 15;
            word[3] = (ndata - 1) & 15;
            if (readerInit) {
                word[1] |= 4;
            }  // Lock Layers

            ndata = 4;
            ncheck = 6;
            gfield = 16;
            ppoly = 19;
            computeCheckWords(); // Auto-fill

            bmsk = 8;
            idx = 0;

            // The 40 bits go around the ring at distance 7, five per half side, skipping the
            // middle position of each side.
            for (i = -5; i < 0; ++i) {
                placeBitForward(i, -7, bitmap);
            }
            for (i = 1; i < 6; ++i) {
                placeBitForward(i, -7, bitmap);
            }
            for (i = -5; i < 0; ++i) {
                placeBitForward(7, i, bitmap);
            }
            for (i = 1; i < 6; ++i) {
                placeBitForward(7, i, bitmap);
            }
            for (i = 5; i > 0; --i) {
                placeBitForward(i, 7, bitmap);
            }
            for (i = -1; i > -6; --i) {
                placeBitForward(i, 7, bitmap);
            }
            for (i = 5; i > 0; --i) {
                placeBitForward(-7, i, bitmap);
            }
            for (i = -1; i > -6; --i) {
                placeBitForward(-7, i, bitmap);
            }
        } else {
            if (nlayers != 0) {
                // Compact mode message: layers minus 1 and data words minus 1 in two 4-bit words,
                // followed by five check words.
                word[0] = ((nlayers - 1) << 2) + ((ndata - 1) >> 4);
                word[1] = (ndata - 1) & 15;
                if (readerInit) {
                    word[0] |= 2;
                }  // Lock Layers
            } else {
                // A rune takes its value from msg as a decimal number, kept modulo 256.
                int rune = Integer.parseInt(msg);
                rune %= 256;
                word[0] = rune / 16;
                word[1] = rune % 16;
            }

            /* Fill in ancillary data. */
            ndata = 2;
            ncheck = 5;
            gfield = 16;
            ppoly = 19;
            computeCheckWords();

            // All seven rune words are XORed with 0xA after the check words are computed.
            if (nlayers == 0) {
                for (i = 0; i < 7; ++i) {
                    word[i] ^= 0xA;
                }
            }

            bmsk = 8;
            idx = 0;

            // The 28 bits go around the ring at distance 5, seven per side.
            for (i = -3; i <= 3; ++i) {
                placeBitForward(i, -5, bitmap);
            }
            for (i = -3; i <= 3; ++i) {
                placeBitForward(5, i, bitmap);
            }
            for (i = 3; i >= -3; --i) {
                placeBitForward(i, 5, bitmap);
            }
            for (i = 3; i >= -3; --i) {
                placeBitForward(-5, i, bitmap);
            }
        }
        // Restores the data field so later computeCheckWords calls in encodeBits use it.
        gfield = tmp;
        ppoly = tmpPoly;
    }

    /**
     * Returns the next input symbol, header chars from sah first and then msg. A CR LF pair gives
     * 256, and . , or : followed by a space give 257, 258 and 259, each as one symbol. With flags
     * set, ESC followed by 0, or by a digit n from 1 to 6 and n more digits, gives 260, and ESC
     * ESC gives one ESC. Returns -1 at the end and -2 for any other escape read from msg.
     */
    private int nextSymbol() {
        int abv = xsa;
        char ch = sah[abv];
        char sym = 256;

        // Structured append header data is read before the message
        if (ch != 0) {
            xsa = abv + 1;
            if (ch == '\r' && sah[xsa] == '\n') {
                xsa++;
            } else {
                sym = ch;
            }
            if (sym == '.' && sah[xsa] == ' ') {
                xsa++;
                sym = 257;
            }
            if (sym == ',' && sah[xsa] == ' ') {
                xsa++;
                sym = 258;
            }
            if (sym == ':' && sah[xsa] == ' ') {
                xsa++;
                sym = 259;
            }
            if (flags == 1 && sym == 27) {
                char esc = msg.charAt(xin);
                if (esc != 27) {
                    switch (esc) {
                        case '0':
                            return 260;
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                            int i;
                            for (i = 1; i <= (msg.charAt(xin) - '0'); i++) {
                                if (msg.charAt(xin + i) < '0' || msg.charAt(xin + i) > '9') {
                                    i = 10;
                                }
                            }
                            if (i < 10) {
                                return 260;
                            }
                            return -1;
                        default:
                            return -1;
                    }
                }
                xin++;
            }
            return sym;
        }

        // Read from the message
        if (xin < msg.length()) {
            ch = msg.charAt(xin++);
            // The pair checks only run while a character follows; the last one is returned as it
            // is.
            if (xin < msg.length()) {
                if (ch == '\r' && msg.charAt(xin) == '\n') {
                    xin++;
                } else {
                    sym = ch;
                }
                if (sym == '.' && msg.charAt(xin) == ' ') {
                    xin++;
                    sym = 257;
                }
                if (sym == ',' && msg.charAt(xin) == ' ') {
                    xin++;
                    sym = 258;
                }
                if (sym == ':' && msg.charAt(xin) == ' ') {
                    xin++;
                    sym = 259;
                }
                if (flags != 0 && sym == 27) {
                    char esc = msg.charAt(xin);
                    if (esc != 27) {
                        switch (esc) {
                            case '0':
                                return 260;
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                                int i;
                                for (i = 1; i <= (msg.charAt(xin) - '0'); i++) {
                                    if (msg.charAt(xin + i) < '0' || msg.charAt(xin + i) > '9') {
                                        i = 10;
                                    }
                                }
                                if (i < 10) {
                                    return 260;
                                }
                                break;
                            default:
                                break;
                        }
                        return -2;
                    }
                    xin++;
                }
                return sym;
            }
            return ch;
        }
        return -1;
    }

    /**
     * Copies the path of mode symi to mode nexi, closing it with its pending run count and
     * appending the latch letters from ti; the new mode starts with no pending characters.
     */
    private void transitionPattern(int symi, int nexi) {
        // Latch letters for each from/to pair; routes without a direct latch go through other
        // modes, so lower to upper is M then U.
        String[][] ti = new String[][]{
                {"", "L", "M", "MP", "D", "B"},
                {"MU", "", "M", "MP", "D", "B"},
                {"U", "L", "", "P", "UD", "B"},
                {"U", "UL", "UM", "", "UD", "UB"},
                {"U", "UL", "UM", "UMP", "", "UB"},
                {"U", "L", "M", "P", "D", ""}
        };

        /* Account for a transition required for a previous stage. */
        pat[nexi] = pat[symi];
        if (ndat[symi] != 0) {
            String p = "";
            p += ndat[symi];
            pat[nexi] += p;
        }
        pat[nexi] += ti[symi][nexi];
        ndat[nexi] = 0;
    }

    /**
     * Sets the pending step of mode col to its current path plus a one-character shift letter (u
     * or p), costing adj bits; the run count restarts because the shift ends the run.
     */
    private void setFinalPattern(int col, String str, int adj) {
        fpat[col] = pat[col];
        if (ndat[col] != 0) {
            String p = "";
            p += ndat[col];
            fpat[col] += p;
        }
        fpat[col] += str;
        fndat[col] = 0;
        flen[col] = len[col] + adj;
    }

    /**
     * Returns the code of key in mode alb plus one, so 0 means the mode has no code for it. Values
     * above 257 hold two codes, the first in the low bits of the value minus one and the second
     * plus one from bit 8 up; 257 marks the escape in punctuation mode.
     */
    private int lookupCodeword(int key, int alb) {
        switch (alb) {
            case 0:
                if (key == ' ') {
                    return 2;
                }
                if (key >= 'A' && key <= 'Z') {
                    return key - 'A' + 3;
                }
                break;
            case 1:
                if (key == ' ') {
                    return 2;
                }
                if (key >= 'a' && key <= 'z') {
                    return key - 'a' + 3;
                }
                break;
            case 2:
                if (key == ' ') {
                    return 2;
                }
                if (key >= 1 && key <= 13) {
                    return key - 1 + 3;
                }
                if (key >= 27 && key <= 31) {
                    return key - 27 + 16;
                }
                if (key == '@') {
                    return 21;
                }
                if (key == '\\') {
                    return 22;
                }
                if (key >= '^' && key <= '`') {
                    return key - '^' + 23;
                }
                if (key == '|') {
                    return 26;
                }
                if (key == '~') {
                    return 27;
                }
                if (key == 127) {
                    return 28;
                }
                if (key == 256) {
                    return 3087;
                }
                break;
            case 3:
                if (key == 260) {
                    return 257;
                }
                if (key == 13) {
                    return 2;
                }
                if (key >= 256 && key <= 259) {
                    return key - 256 + 3;
                }
                if (key >= '!' && key <= '/') {
                    return key - '!' + 7;
                }
                if (key >= ':' && key <= '?') {
                    return key - ':' + 22;
                }
                if (key == '[') {
                    return 28;
                }
                if (key == ']') {
                    return 29;
                }
                if (key == '{') {
                    return 30;
                }
                if (key == '}') {
                    return 31;
                }
                break;
            case 4:
                if (key == ' ') {
                    return 2;
                }
                if (key >= '0' && key <= '9') {
                    return key - '0' + 3;
                }
                if (key == ',') {
                    return 13;
                }
                if (key == '.') {
                    return 14;
                }
                if (key == 257) {
                    return 526;
                }
                if (key == 258) {
                    return 525;
                }
                break;
            case 5:
                // Byte mode takes any char below 256 as itself; the two-character symbols give two
                // byte codes.
                if (key < 256) {
                    return key + 1;
                }
                if (key == 256) {
                    return 2830;
                }
                if (key == 257) {
                    return 8495;
                }
                if (key == 258) {
                    return 8493;
                }
                if (key == 259) {
                    return 8507;
                }
                break;
        }
        return 0;
    }
}
