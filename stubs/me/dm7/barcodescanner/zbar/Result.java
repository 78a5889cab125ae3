// Plain stand-in for me.dm7.barcodescanner.zbar.Result (the zbar camera scanner, a device that is not rebuilt): the scan a test hands on, its contents and format.
package me.dm7.barcodescanner.zbar;

/** One decoded barcode. */
public class Result {
    private String contents;
    private BarcodeFormat barcodeFormat;

    public String getContents() { return contents; }

    public void setContents(String contents) { this.contents = contents; }

    public BarcodeFormat getBarcodeFormat() { return barcodeFormat; }

    public void setBarcodeFormat(BarcodeFormat format) { this.barcodeFormat = format; }
}
