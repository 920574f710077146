/*
 * Offers a command-line entry point for the sheet conversion code, but main only formats and
 * prints one number. The other static methods are separate experiments. One times building a DOM
 * and reparsing it from a file; another times a SAX-built document in memory and then through a
 * file. A third splits a sheet XML file in buffered passes, rebuilds it and checks the result
 * against the whole file. The rest read a JSON field, probe ByteReader and convert an xls file.
 * The only shared static state is the split loop's done flag and the text being rebuilt, and the
 * DOM test calls the SAX test when it finishes.
 */
package com.tencent.tbs.license.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class XlsConvertDemo { 
    /**
     * Only onSplitDone sets this, and only to true, so after one split completes, later
     * splitSheetByBuffer calls skip the parse loop.
     */
    static boolean splitDone = false;  
    /**
     * Holds the rebuilt sheet text, built up across the split callbacks; it is static and never
     * cleared, so a second run appends to the first run's text.
     */
    static String convertedXml = "";  
     /**
      * Calls none of the other test methods; it formats 4.25 with code 168 and pattern "0.0" and
      * prints the result.
      */
     public static void main(String[] args) 
     {  
    	 NumberFormatter formatter=new NumberFormatter();
    	String str= formatter.format(4.25, 168, "0.0", false);
    	System.out.println(str);
     }
   
     /**
      * Serializes a DOM document to UTF-8 XML 1.0 in a byte buffer and checks that VtdParser can
      * parse those bytes. Transform and parse failures are printed rather than thrown, and nothing
      * is returned.
      */
     private static void writeDocument(org.w3c.dom.Document document){
         TransformerFactory tFactory =TransformerFactory.newInstance();
         Transformer transformer = null;
         try {
        	 transformer = tFactory.newTransformer();
         } catch (TransformerConfigurationException e) {
             e.printStackTrace();
         }
         transformer.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
         transformer.setOutputProperty(OutputKeys.VERSION,"1.0");
         transformer.setOutputProperty(OutputKeys.METHOD,"xml");
         ByteArrayOutputStream outs = new ByteArrayOutputStream();
         OutputStreamWriter writer = new OutputStreamWriter(outs);
         StreamResult result = new StreamResult(writer);
         transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
         DOMSource domSource = new DOMSource(document);
		try {
			transformer.transform(domSource, result);
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		 // Every VtdParser use in this class calls parse the same way, with a null first argument
		 // and true.
		 VtdParser vtdParser = new VtdParser();
	     vtdParser.setDocument(outs.toByteArray());
		try {
			 vtdParser.parse(null,true);
			 outs.close();
		} catch (SheetParseException e) {
			e.printStackTrace();
		} catch (DocumentReadException e) {
			e.printStackTrace();
		} catch (InvalidContentException e) {
			e.printStackTrace();
		} catch (DecodeException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ConvertException e) {
			e.printStackTrace();
		}
	     
	}
     
     /**
      * Builds a DOM tree, has runDomFileTest serialize and reparse it, then runs the SAX test, and
      * logs the wall time for all of it together.
      */
     public static void runDomPerformanceTest(){
         long begin= System.currentTimeMillis();
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         try {
             DocumentBuilder builder = factory.newDocumentBuilder();
             Document document = builder.newDocument();
             Element root = document.createElement("root");
             document.appendChild(root);
             // The three nested loops give 100 node elements, 100 nodechild elements under each
             // and 10 more under each of those, so 100 + 10,000 + 100,000 = 110,100 elements sit
             // below root. The leaves reuse the name nodechild, with ids 0 to 9.
             int test=100;
             for (int i=0;i<test;i++){
                 Element node = document.createElement("node");
                 node.setAttribute("id",String.valueOf(i));
                 root.appendChild(node);
                 int childtest=100;
                 for (int j=0;j<childtest;j++){
                     Element nodechild = document.createElement("nodechild");
                     nodechild.setAttribute("id",String.valueOf(j));
                     node.appendChild(nodechild);
                     int childchild=10;
                     for (int k=0;k<childchild;k++){
                         Element leaf = document.createElement("nodechild");
                         leaf.setAttribute("id",String.valueOf(k));
                         nodechild.appendChild(leaf);
                     }
                 }
             }
             // Both tests run before end is taken, so the logged Dom cost also covers file
             // writing, VtdParser parsing and the whole SAX test.
             runDomFileTest(document);
             runSaxPerformanceTest();
           
         } catch (ParserConfigurationException e) {
             e.printStackTrace();
         } 
         long end =System.currentTimeMillis();
         Logger.log("Performance","Dom cost:"+(end-begin));
     }
     
     /**
      * Reads "result" from a fixed JSON text as a string. If that string is non-empty, it is
      * parsed as a nested JSON object and its request_id is printed. Any JSONException along the
      * way is printed.
      */
     public static void parseRequestId(){
         String str="{\"result\":0}";
         try {
        	 JSONObject jsan=new JSONObject(str);
             String rep=jsan.getString("result");
             if (rep!=null&&!rep.isEmpty()){
                 JSONObject res=new JSONObject(rep);
                 String id= res.getString("request_id");
                 System.out.println("request_id:"+id);
             }
         } catch (JSONException e) {
             e.printStackTrace();
         } 
     }
     
     /**
      * Streams D:\sheet1.xml through SheetStreamParser with bufSize-byte reads and rebuilds the
      * file from the byte offsets the parser reports: the prefix, each row block and the tail. The
      * result is compared with the whole file. rowBlocks records the end offset of each reported
      * block, so each new piece runs from the previous offset to the current one.
      */
     public static void splitSheetByBuffer(int bufSize){
         ArrayList<Integer> rowBlocks =  new ArrayList<Integer>();
         FileInputStream fis = null;
         try {
             fis = new FileInputStream("D:\\sheet1.xml");
             final SheetStreamParser sheetStreamParser = new SheetStreamParser();
             sheetStreamParser.init(fis,bufSize);
             // The loop clears the paused flag before every parse call, and onRowBlock sets it
             // again; passes repeat until onSplitDone sets splitDone.
             while (!splitDone){
                 sheetStreamParser.setPaused(false);
                 sheetStreamParser.parse(null,new SheetStreamParser.Listener(){
                     @Override
                     public void onSheetDataPre(int size) {
                         try {
                        	 FileInputStream fis2 = new FileInputStream("D:\\sheet1.xml");
                        	 // The 12 extra bytes leave room for the 12-byte "</worksheet>" tag.
                        	 // With size 500 the buffer is 512 bytes and the tag fills indexes 500
                        	 // to 511. This buffer is used only for the debug prints.
                        	 byte[] buffer = new byte[size+12];
							try {
								SheetStreamParser.readBytes(fis2,buffer,0,size);
							} finally {
								fis2.close();
							}
							 System.out.println("onSheetDataPre, -----:"+size+" content: "+new String(buffer));
							System.arraycopy("</worksheet>".getBytes(), 0, buffer, size, "</worksheet>".getBytes().length);
							System.out.println("onSheetDataPre, -----:"+size+" content: "+new String(buffer));
							FileInputStream fis3 = new FileInputStream("D:\\sheet1.xml");
							byte[] pre;
							try {
								// The prefix, from offset 0 to size, is read on a fresh stream,
								// and then an opening sheetData tag is appended by hand.
								pre = SheetRangeReader.readRange(fis3,0, size);
							} finally {
								fis3.close();
							}
							convertedXml+=new String(pre);
							convertedXml+="<sheetData>";
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
                     }

                     @Override
                     public void onRowBlock(int size) {
                         int end =size;
                         // Sets the paused flag that the outer loop clears before its next parse
                         // call.
                         sheetStreamParser.setPaused(true);
                         // The first row block only records its end offset; from the second block
                         // on, the bytes from the previous recorded offset to end - 1 are
                         // appended.
                         if (!rowBlocks.isEmpty()){
                             int temp = rowBlocks.get(rowBlocks.size()-1);
                             try {
                                 FileInputStream in = new FileInputStream("D:\\sheet1.xml");
                                 byte[] middle;
                                 try {
                                     middle = SheetRangeReader.readRange(in,temp,end-1);
                                 } finally {
                                     in.close();
                                 }
                                // When readRange returns null, nothing is appended for this block,
                                // but its offset is still recorded below.
                                if (middle!=null)
                                	 convertedXml+=new String(middle);
                             } catch (FileNotFoundException e) {
                                 e.printStackTrace();
                             } catch (IOException e) {
                                 e.printStackTrace();
                             }
                         }
                         // Recorded after the read, so the next block or onSheetDataEnd starts
                         // from this offset.
                         rowBlocks.add(end);
                     }

                     @Override
                     public void onSheetDataEnd(int blockStart, int end,byte[]buf) {
                         try {
                             FileInputStream fis = new FileInputStream("D:\\sheet1.xml");
                             try {
                                 // Appends the last row block, from the final recorded offset to
                                 // end - 1; blockStart is not used.
                                 if (!rowBlocks.isEmpty()){
                                     int temp = rowBlocks.get(rowBlocks.size()-1);
                                     byte[] middle = SheetRangeReader.readRange(fis,temp,end-1);
                                     convertedXml+=new String(middle);
                                 }
                             } finally {
                                 fis.close();
                             }
							// The closing sheetData tag is added by hand, and then the bytes in
							// buf are appended exactly as passed in.
							convertedXml+="</sheetData>";
							convertedXml+=new String(buf);
                         } catch (FileNotFoundException e) {
                             e.printStackTrace();
                         } catch (IOException e) {
                             e.printStackTrace();
                         }
                     }

                     @Override
                     public void onSplitDone() {
                         // splitDone is set before anything else, so the outer loop stops after
                         // this pass even if the comparison below hits an I/O error.
                         splitDone=true;
                         try {
                             FileInputStream fis = new FileInputStream("D:\\sheet1.xml");
                             byte[] buffer;
                             try {
                                 buffer = new byte[fis.available()];
                                 StreamUtil.readFully(fis,buffer,fis.available());
                             } finally {
                                 fis.close();
                             }
                             // The file length comes from available(), and the rebuilt text has to
                             // match the whole file when case is ignored.
                             boolean result = convertedXml.equalsIgnoreCase(new String(buffer));
                             Logger.log("onSpliteDone","result:"+result+" total row block:"+rowBlocks.size()+" buf size:"+bufSize);
                             if (!result){
                                 // A mismatch ends the whole JVM with status -10000; a match only
                                 // logs the result, the number of row blocks and the buffer size.
                                 System.exit(-10000);
                             }
                         } catch (FileNotFoundException e) {
                             e.printStackTrace();
                         } catch (IOException e) {
                             e.printStackTrace();
                         }
                     }

                     @Override
                     public void onError(Throwable e) {
                         // The throwable is only printed; splitDone is not set, so the loop keeps
                         // calling parse.
                         if (e!=null){
                             e.printStackTrace();
                         }
                     }
                 });
             }
         } catch (FileNotFoundException e) {
             e.printStackTrace();
         } catch (ConvertException e) {
             e.printStackTrace();
         } catch (IOException e) {
             e.printStackTrace();
         } catch (DecodeException e) {
             e.printStackTrace();
         }finally {
             // Closes the stream the parser was initialized with; every callback opened and closed
             // its own stream.
             if (fis!=null){
                 try {
                     fis.close();
                 } catch (IOException e) {
                     e.printStackTrace();
                 }
             }
         }
     }
     /**
      * Reads bytes from a hard-coded array with ByteReader: a long at offset 6, single bytes at
      * offsets 6 to 11 and an int at offset 12. Each value is logged in decimal and in hex.
      */
     private static void testFlags(){
     	byte[] simpleTest = new byte[]{
 				(byte)8,(byte)0,
 				(byte)1,(byte)0,(byte)-61,(byte)0,
 				(byte)0,(byte)0,
 				(byte)-104,(byte)11,
 				(byte)-33,(byte)3,
 				(byte)-1,(byte)-1,(byte)0,(byte)0,
 				(byte)114,(byte)0,
 				(byte)9,(byte)-1,
 				(byte)23,(byte)0,
 				(byte)23,(byte)2,
 				(byte)1,(byte)8,(byte)84,(byte)-95,(byte)-117,
 				(byte)23,(byte)1,
 				(byte)0,(byte)40,(byte)8,(byte)68,(byte)8,
 				(byte)0,(byte)39,(byte)-64,(byte)8,
 				(byte)23,(byte)1,
 				(byte)0,(byte)41,(byte)8};
 		
 		long flags = ByteReader.readLong(simpleTest,6);
 		Logger.log("simpleTest","flags1:"+flags+" "+Long.toBinaryString(flags)+" "+Long.toHexString(flags));
 		
 		short Byte1= ByteReader.readByte(simpleTest,6);
 		short Byte2= ByteReader.readByte(simpleTest,7);
 		short Byte3= ByteReader.readByte(simpleTest,8);
 		short Byte4= ByteReader.readByte(simpleTest,9);
 		short Byte5= ByteReader.readByte(simpleTest,10);
 		short Byte6= ByteReader.readByte(simpleTest,11);
 		int fExprO= ByteReader.readInt(simpleTest,12);
 		Logger.log("simpleTest2","Byte1:"+Byte1+" Byte2:"+Byte2+" Byte3:"+Byte3+" Byte4:"+Byte4
 				+" Byte5:"+Byte5+" Byte6:"+Byte6+" fExprO:"+fExprO);
 		Logger.log("simpleTest2","Byte1:"+Long.toHexString(Byte1)+" Byte2:"+Long.toHexString(Byte2)+" Byte3:"+Long.toHexString(Byte3)+" Byte4:"+Long.toHexString(Byte4)
 				+" Byte5:"+Long.toHexString(Byte5)+" Byte6:"+Long.toHexString(Byte6)+" fExprO:"+Long.toHexString(fExprO));
     }
     
     /**
      * Converts an xls file to savePath with XlsConverter and returns the converter's result; any
      * other extension returns false without converting.
      */
     public static boolean convertXls(String fileName,String savePath){
         Logger.log("==== ", " Convert :"+fileName);
         boolean result = false;
         XlsConverter converter = null;
         try {
        	 String ext=FileNameUtil.getExtension(fileName);
        	 if (ext.equalsIgnoreCase("xls")){
        		  converter = new XlsConverter(null);
                  result = converter.convert(fileName,savePath);
        	 }
             // Cleanup runs only when convert returns normally; a ConvertException or IOException
             // is printed, and the method returns false.
             if (converter!=null){
                 converter.close();
                 converter.releaseResources();
                 converter.reset();
             }
             return result;
         } catch (ConvertException e) {
             e.printStackTrace();
         } catch (IOException e) {
             e.printStackTrace();
         }
         return false;
     }

    /**
     * Builds a small document with SAX transformer handlers and times one VtdParser parse of it in
     * memory. It then times writing the document to a file, reading it back and parsing it again,
     * and logs both durations.
     */
    private static void runSaxPerformanceTest(){
        SAXTransformerFactory factory = (SAXTransformerFactory) SAXTransformerFactory.newInstance();
        AttributesImpl attr = new AttributesImpl();
        try {
            TransformerHandler root = factory.newTransformerHandler();
            File file = new File("C://Users//demo_user//Desktop//Excel_Convert_Demo//perf_sax.xml");
            if (!file.exists()){
                file.createNewFile();
            }
            ByteArrayOutputStream fos = new ByteArrayOutputStream();
            root.setResult(new StreamResult(fos));
            root.startDocument();
            root.startElement("","","root",attr);
            // The inner element is written to its own buffer and handed to root as character data,
            // so root receives it as escaped text content, not as a child element.
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            TransformerHandler nodes = factory.newTransformerHandler();
            nodes.setResult(new StreamResult(bo));
            nodes.startElement("","","inner",null);
            nodes.endElement("","","inner");
            root.characters(bo.toString().toCharArray(),0,bo.toString().length());
            root.endElement("","","root");
            root.endDocument();
            // Timing starts after the document is built, so Menory cost covers only the in-memory
            // parse.
            long begin = System.currentTimeMillis();
            VtdParser vtdParser = new VtdParser();
            vtdParser.setDocument(fos.toByteArray());
            vtdParser.parse(null,true);
            long end = System.currentTimeMillis();
            long valueCost=end-begin;
            Logger.log("Performance","Menory cost:"+valueCost);
            // File cost covers writing the bytes, reading them back with available() as the
            // length, and the second parse.
            begin=System.currentTimeMillis();
            FileOutputStream fos2 = new FileOutputStream(file);
            try {
                fos2.write(fos.toByteArray());
            } finally {
                fos2.close();
            }
            FileInputStream fis = new FileInputStream("C://Users//demo_user//Desktop//Excel_Convert_Demo//perf_sax.xml");
            byte[] result = new byte[fis.available()];
            StreamUtil.readFully(fis,result,fis.available());
            fis.close();
            vtdParser= new VtdParser();
            vtdParser.setDocument(result);
            vtdParser.parse(null,true);
            end=System.currentTimeMillis();
            Logger.log("Performance","File cost:"+(end-begin));
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (SheetParseException e) {
            e.printStackTrace();
        } catch (DocumentReadException e) {
            e.printStackTrace();
        } catch (InvalidContentException e) {
            e.printStackTrace();
        } catch (DecodeException e) {
            e.printStackTrace();
        } catch (ConvertException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the DOM to perf_dom.xml as UTF-8 XML 1.0, reads the file back with the local
     * readFully and parses it with VtdParser. Failures inside are printed, and anything else is
     * caught and printed by the outer catch.
     */
    private static void runDomFileTest(org.w3c.dom.Document document){
       
        try {
            TransformerFactory tFactory =
                    TransformerFactory.newInstance();
            //这个类提供把 Document 的内容序列化为 XML 文档的方法
            Transformer transformer = null;
            try {
            	transformer = tFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }
            transformer.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
            transformer.setOutputProperty(OutputKeys.VERSION,"1.0");
            transformer.setOutputProperty(OutputKeys.METHOD,"xml");
            FileOutputStream outs = new FileOutputStream("C://Users//demo_user//Desktop//Excel_Convert_Demo//perf_dom.xml");
            OutputStreamWriter writer = new OutputStreamWriter(outs);
            StreamResult result = new StreamResult(writer);
            transformer.setOutputProperty(OutputKeys.STANDALONE, "no");
            DOMSource domSource = new DOMSource(document);
            transformer.transform(domSource, result);
            outs.close();
            writer.close();
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(new File("C://Users//demo_user//Desktop//Excel_Convert_Demo//perf_dom.xml"));
                // available() is used as the whole file length when sizing the read buffer.
                int len = fis.available();
                byte[] buffer = new byte[len];
                readFully(fis,buffer,len);
                VtdParser vtdParser = new VtdParser();
                vtdParser.setDocument(buffer);
                vtdParser.parse(null,true);
                fis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SheetParseException e) {
                e.printStackTrace();
            } catch (DocumentReadException e) {
                e.printStackTrace();
            } catch (InvalidContentException e) {
                e.printStackTrace();
            } catch (DecodeException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fills b from offset 0 up to len bytes, requesting at most 16384 bytes per read. For len
     * 40000 with full reads the requests are 16384, 16384 and then 7232. An IOException is printed
     * and the same offset is tried again.
     */
    private static void readFully(InputStream in, byte[] b, int len)  {
        final int bufferSize = 1024 * 16;
        int offset = 0;
        while(offset<len){
            int count = Math.min(len-offset,bufferSize);
            try {
                offset+=in.read(b,offset,count);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
