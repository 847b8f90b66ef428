/*
 * Pairs a boolean success flag with a byte array result, each held in a public field and also
 * readable through a getter.
 */
package com.alibaba.dingpaas.easyutils;

public final class EasyutilsEncryptDecryptDataResult
{
    public boolean ok;
    public byte[] data;

    public EasyutilsEncryptDecryptDataResult(boolean ok, byte[] data) {
        this.ok = ok;
        this.data = data;
    }

    /**
     * Leaves data null, so a default instance reports not ok and holds no bytes.
     */
    public EasyutilsEncryptDecryptDataResult()
    {
        this.ok = false;
    }

    public byte[] getData()
    {
        return data;
    }

    public boolean getOk()
    {
        return ok;
    }

    @Override
    public String toString()
    {
        // Concatenating the array uses Object.toString, so the text shows its type and hash rather
        // than the bytes.
        return "EasyutilsEncryptDecryptDataResult{" +
            "ok=" + ok + ',' +
            "data=" + data + '}';
    }
}
