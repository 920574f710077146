/*
 * Patches one cell's XML inside a worksheet that is being streamed through an XmlSink and
 * DeltaFile. init stores the cell and turns the row event's kind into content or style bits in
 * flags. write then finds the cell's c element by XPath, reads its t attribute to pick a
 * CellHandler into the shared handler field, and that handler rewrites style, type and value while
 * moving the DeltaFile forward. toXml and formulaElementXml build fresh markup for a cell instead
 * of patching. init must run before write, and write does nothing unless enabled is true.
 */
package com.tencent.tbs.license.core;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;

public class CellWriter
{
	/**
	 * styleFlag and contentFlag are separate bits that init ORs into flags and that the handlers
	 * test with hasFlag.
	 */
	int styleFlag = 0x1;
	int contentFlag = 0x2;
	int noStyle = -1;
	int noType = -1;
	/**
	 * While this is false, write returns false at once and touches neither the sink nor the
	 * context.
	 */
	boolean enabled = false;
	public Cell cell = null;
	/**
	 * Replaced on each write call that reaches selectHandler; it keeps the previous handler when
	 * the type code is not recognised.
	 */
	CellHandler handler = null;
	int flags = 0;
	
	private String buildXPath() {
		String reference = CellRef.toColumnName(getColumnIndex()) + getRowIndex();
		return "/worksheet/sheetData/row" + "[@r='" + getRowIndex() + "']" + "/c" + "[@r='" + reference + "']";
	}
	
	public void addFlag(int flag)
	{
		// Bits accumulate; adding the same flag twice has no further effect.
		flags |= flag;
	}
	
	/**
	 * The value is XML-escaped and wrapped as an inline string, with a trailing newline.
	 */
	public String getInlineStringXml() {
		return "<is><t>" + XmlEscaper.escape(getValueText()) + "</t></is>\n";
	}
	
	public String getValueXml() {
		return "<v>" + XmlEscaper.escape(getValueText()) + "</v>\n";
	}
	
	/**
	 * Formula cells (type 7) are built by formulaElementXml. Other cells get r, s and t
	 * attributes, and each one collapses to an empty slot when it does not apply. For example,
	 * reference "A1", style -1 and an empty type name give <c r="A1"  ><v>…</v></c>, with the
	 * blank spaces left in place.
	 */
	public String toXml() {
		if (getCellType() == 7) {
			return formulaElementXml();
		}
		return String.format("<c %s %s %s><v>%s</v></c>",
				TextUtils.isEmpty(getReference()) ? "" : ("r=\"" + getReference() + "\""),
				getStyleIndex() >= 0 ? ("s=\"" + getStyleIndex() + "\"") : "",
				TextUtils.isEmpty(getTypeAttr()) ? "" : ("t=\"" + getTypeAttr() + "\""),
				XmlEscaper.escape(getValueText())
				);
	}
	
	/**
	 * Reads the cached formula result type, not getType; writeType uses it so that a formula
	 * cell's t attribute describes its computed result.
	 */
	public String getTypeName() {
		return CellTypeUtils.typeToString(cell.getCachedFormulaResultType());
	}
	
	public int getColumnIndex() {
		return cell.getColumnIndex();
	}
	
	public Cell getCell() {
		return this.cell;
	}
	
	public String getReference() {
		return CellRef.toColumnName(getColumnIndex()) + getRowIndex();
	}
	
	public int getRowIndex() {
		return cell.getRowIndex();
	}
	
	public int getStyleIndex() {
		return cell.getStyleIndex();
	}
	
	public String getTypeAttr() {
		return CellTypeUtils.typeToString(cell.getType());
	}
	
	public int getCellType() {
		return cell.getType();
	}
	
	public String getValueText() {
		return cell.getValue();
	}
	
	/**
	 * Serialises the cell's formula through a SAX TransformerHandler into an in-memory buffer. On
	 * a SAX or configuration error it prints the stack trace and returns null, which callers catch
	 * through TextUtils.isEmpty.
	 */
	public String formulaXml() {
		CellFormula formula = cell.getFormula();
		// Changes the formula object itself, so the serialised element carries this cell's
		// reference.
		formula.setReference(getReference());
		
		SAXTransformerFactory factory = (SAXTransformerFactory)SAXTransformerFactory.newInstance();
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			StreamResult sax = new StreamResult(stream);
			TransformerHandler handler = factory.newTransformerHandler();
			// Drops the XML declaration so the result is a fragment that can be spliced into the
			// sheet.
			handler.getTransformer().setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			handler.setResult(sax);
			handler.startDocument();
			formula.write(handler);
			handler.endDocument();
			return stream.toString();
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		}
		
		return null;
	}

	
	// Picks the handler for the given cell type code
	private boolean selectHandler(int type)
	{
		// Any code not listed returns false, and write then returns false without touching the
		// sink.
		if (2 == type) {
			handler = new NumberHandler();
		} else if (4 == type) {
			handler = new BooleanHandler();
		} else if (5 == type) {
			handler = new InlineStringHandler();
		} else if (0 == type) {
			handler = new StringHandler();
		} else if (1 == type) {
			handler = new GenericHandler();
		} else if (3 == type) {
			handler = new ErrorHandler();
		} else if (7 == type) {
			handler = new FormulaHandler();
		} else {
			return false;
		}
		return true;
	}
	
	public void init(RowChangeEvent event)
	{
		this.cell = event.getCell();
		// Only CONTENT and the font, fill and border style events set a bit; any other event type
		// leaves flags unchanged.
		if (event.rowEvent.getType() == RowEvent.Type.CONTENT) {
			addFlag(contentFlag);
		} else if (event.rowEvent.getType() == RowEvent.Type.FONT_STYLE
				   || event.rowEvent.getType() == RowEvent.Type.FILL_STYLE
				   || event.rowEvent.getType() == RowEvent.Type.BORDER_STYLE) {
			addFlag(styleFlag);
		}
	}
	
	public boolean hasFlag(int flag)
	{
		// True only when every bit of flag is set, so hasFlag(0) is always true.
		return (flags & flag) == flag;
	}
	
	/**
	 * Differs from formulaXml in two ways: the reference and style go straight to formula.write,
	 * and the formula's own reference is left unchanged. A negative style index is passed as an
	 * empty string.
	 */
	public String formulaElementXml() {
		CellFormula formula = cell.getFormula();
		
		SAXTransformerFactory factory = (SAXTransformerFactory)SAXTransformerFactory.newInstance();
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			StreamResult sax = new StreamResult(stream);
			TransformerHandler handler = factory.newTransformerHandler();
			handler.getTransformer().setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			handler.setResult(sax);
			handler.startDocument();
			String style = "";
			if (getStyleIndex() >= 0) {
				style = String.valueOf(getStyleIndex());
			}
			formula.write(handler, getReference(), style);
			handler.endDocument();
			return stream.toString();
		}
		catch (SAXException e)
		{
			e.printStackTrace();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Moves the context to this cell's c element as a side effect; a context index of -1 means the
	 * element was not found.
	 */
	public boolean seekXPath(DeltaFile input, XPathContext context)
			throws CodedException, XmlStateException, LicenseException {
		context.select(buildXPath());
		return (-1 != context.getIndex());
	}
	
	public boolean write(XmlSink sink, DeltaFile deltaFile, XPathContext context,
			ChangeTracker tracker) throws CodedException, XmlStateException,
			LicenseException, LicenseFailure, UnsupportedEncodingException {
		if (!enabled) {
			return false;
		}
		if (!seekXPath(deltaFile, context)) {
			return false;
		}
		// A missing t attribute counts as "n".
		int typeIndex = deltaFile.indexOf("t");
		String typeAttr = typeIndex != -1 ? deltaFile.valueAt(typeIndex) : "n";
		int type = CellTypeUtils.stringToType(typeAttr);
		// When nextIs(2, "f") holds, the cell is treated as a formula (type 7), whatever its t
		// attribute says, and the DeltaFile is advanced by one.
		if (deltaFile.nextIs(2, "f")) {
			type = 7;
			deltaFile.advance(1);
		}
		if (!selectHandler(type)) {
			return false;
		}
		// handler is non-null here because selectHandler just assigned it.
		if (null != handler) {
			return handler.write(sink, deltaFile, context,
					this, tracker);
		}
		return false;
	}
	
	
	/**
	 * If the element has an s attribute, only a following v is skipped and the DeltaFile advanced,
	 * so the styled element stays. Without s, sink.skip is called once with no advance.
	 */
	private void writeEmpty(XmlSink sink, DeltaFile deltaFile)
			throws LicenseException, LicenseFailure {
		if (deltaFile.indexOf("s") != -1) {
			if (deltaFile.nextIs(2, "v")) {
				sink.skip();
				deltaFile.advance(1);
			}
		} else {
			sink.skip();
		}
	}
	
	/**
	 * Does nothing unless the style bit is set, and in that case always advances the DeltaFile by
	 * one. An existing s is replaced only when it differs: old "3" and new 3 changes nothing,
	 * while new 5 writes "5". A negative new style removes the entry just before the s value
	 * index. A missing s with a style of 0 or more is queued in modifications for the caller to
	 * write. A non-numeric old s makes Integer.valueOf throw NumberFormatException.
	 */
	private void writeStyle(XmlSink sink, DeltaFile deltaFile,
			CellWriter cellWriter, StringBuilder modifications)
			throws LicenseException, UnsupportedEncodingException, LicenseFailure {
		if (!hasFlag(styleFlag)) {
			return;
		}
		int styleIndex = cellWriter.getStyleIndex();
		int index = deltaFile.indexOf("s");
		if (index != -1) {
			if (styleIndex >= 0) {
				int oldStyle = Integer.valueOf(deltaFile.valueAt(index)).intValue();
				if (oldStyle != styleIndex) {
					sink.replace(index, String.valueOf(styleIndex));
				}
			} else {
				sink.remove(index - 1);
			}
		} else {
			if (styleIndex >= 0) {
				modifications.append(" s=\"" + styleIndex + "\"");
			}
		}
		
		deltaFile.advance(1);
	}
	
	private void writeValue(DeltaFile file, XmlSink sink, CellWriter writer)
			throws LicenseException, UnsupportedEncodingException, LicenseFailure {
		// If a v element is next, its text is replaced in place, or written when it has no value
		// index. Otherwise a whole escaped v element is emitted.
		if (file.nextIs(2, "v")) {
			int valueIndex = file.valueIndex();
			if (-1 != valueIndex) {
				sink.replace(valueIndex, writer.getValueText());
			} else {
				sink.writeText(writer.getValueText());
			}
			file.advance(1);
		} else {
			sink.writeText(writer.getValueXml());
		}
	}
	
	/**
	 * The type name comes from the cached formula result. An empty name removes the existing t, a
	 * non-empty one replaces it, and if t is missing a non-empty name is queued. This method never
	 * advances the DeltaFile.
	 */
	private void writeType(XmlSink sink, DeltaFile deltaFile, StringBuilder modifications)
			throws LicenseFailure, LicenseException, UnsupportedEncodingException {
		int index = deltaFile.indexOf("t");
		String type = getTypeName();
		if (index != -1) {
			if (TextUtils.isEmpty(type)) {
				sink.remove(index - 1);
			} else {
				sink.replace(index, type);
			}
		} else {
			if (!TextUtils.isEmpty(type)) {
				modifications.append(" t=\"" + type + "\"");
			}
		}
	}
	
	/**
	 * Order matters: the type is fixed and the queued attributes are flushed before the old v is
	 * dropped and the formula XML is written. If the formula XML is empty, false is returned after
	 * the attributes have already been written.
	 */
	private boolean writeTypeAndValue(DeltaFile deltaFile, XmlSink sink,
			CellWriter writer, StringBuilder modifications)
			throws LicenseException, UnsupportedEncodingException, LicenseFailure {
		writeType(sink, deltaFile, modifications);
		if (modifications.length() > 0) {
			sink.writeRaw(modifications.toString());
		}
		if (deltaFile.nextIs(2, "v")) {
			sink.skip();
			deltaFile.advance(1);
		}
		String valueXml = writer.formulaXml();
		if (TextUtils.isEmpty(valueXml)) {
			return false;
		}
		sink.writeText(valueXml);
		return true;
	}
	
	/**
	 * All handlers follow the same outline. writeStyle runs first. If only the style changed, the
	 * element is found again and any queued attributes are written. If the content changed, the
	 * element is found again: an empty value goes to writeEmpty, a formula cell goes to
	 * writeTypeAndValue, and otherwise t is adjusted and the value written. The handlers differ in
	 * how they adjust t.
	 */
	public class BooleanHandler implements CellHandler
	{
		@Override
		public boolean write(XmlSink sink, DeltaFile deltaFile,
				XPathContext context, CellWriter cellWriter,
				ChangeTracker tracker) throws LicenseFailure,
				UnsupportedEncodingException, LicenseException,
				CodedException, XmlStateException {
			StringBuilder modifications = new StringBuilder();
			writeStyle(sink, deltaFile, cellWriter, modifications);
			if (!hasFlag(contentFlag)) {
				if (modifications.length() > 0) { 
					// A failed search here returns false even though writeStyle may already have
					// replaced or removed attributes in the sink.
					boolean seeked = cellWriter.seekXPath(deltaFile, context);
					if (!seeked) {
						return false;
					}
					sink.writeRaw(modifications.toString());
				}
			} else {
				boolean seeked = cellWriter.seekXPath(deltaFile, context);
				if (!seeked) {
					return false;
				}
				if (TextUtils.isEmpty(cellWriter.getValueText())) {
					CellWriter.this.writeEmpty(sink, deltaFile);
				} else {
					if (CellWriter.this.getCellType() == 7) {
						return writeTypeAndValue(deltaFile, sink, cellWriter,
								modifications);
					}
					
					// Number cells have an existing t set to "n", and other non-boolean cells have
					// it set to "s". Boolean cells keep their t. Unlike most handlers, this one
					// never adds a missing t.
					if (cellWriter.getCellType() == 2) {
						int index = deltaFile.indexOf("t");
						if (index != -1) {
							sink.replace(index, "n");
						}
					} else if (cellWriter.getCellType() != 4) {
						int index = deltaFile.indexOf("t");
						if (index != -1) {
							sink.replace(index, "s");
						}
					}
					if (modifications.length() > 0) {
						sink.writeRaw(modifications.toString());
					}
					writeValue(deltaFile, sink, cellWriter);
				}
			}
			return true;
		}
	}
	
	public class NumberHandler implements CellHandler
	{
		@Override
		public boolean write(XmlSink sink, DeltaFile deltaFile,
				XPathContext context, CellWriter cellWriter,
				ChangeTracker tracker) throws LicenseFailure,
				UnsupportedEncodingException, LicenseException,
				CodedException, XmlStateException {
			StringBuilder modifications = new StringBuilder();
			writeStyle(sink, deltaFile, cellWriter, modifications);
			if (!hasFlag(contentFlag)) {
				if (modifications.length() > 0) {
					boolean seeked = cellWriter.seekXPath(deltaFile, context);
					if (!seeked) {
						return false;
					}
					sink.writeRaw(modifications.toString());
				}
			} else {
				boolean seeked = cellWriter.seekXPath(deltaFile, context);
				if (!seeked) {
					return false;
				}
				if (TextUtils.isEmpty(cellWriter.getValueText())) {
					CellWriter.this.writeEmpty(sink, deltaFile);
				} else {
					if (CellWriter.this.getCellType() == 7) {
						return writeTypeAndValue(deltaFile, sink, cellWriter,
								modifications);
					}

					// Any type other than 2 has t forced to "s", and the attribute is added if
					// missing; number cells keep their attribute.
					if (CellWriter.this.getCellType() != 2) {
						int index = deltaFile.indexOf("t");
						if (index != -1) {
							sink.replace(index, "s");
						} else {
							modifications.append(" t=\"s\"");
						}
					}
					if (modifications.length() > 0) {
						sink.writeRaw(modifications.toString());
					}
					CellWriter.this.writeValue(deltaFile, sink, cellWriter);
				}
			}
			return true;
		}
	}
	
	public class InlineStringHandler implements CellHandler
	{
		@Override
		public boolean write(XmlSink sink, DeltaFile deltaFile,
				XPathContext context, CellWriter cellWriter,
				ChangeTracker tracker) throws LicenseFailure,
				UnsupportedEncodingException, LicenseException,
				CodedException, XmlStateException {
			StringBuilder modifications = new StringBuilder();
			writeStyle(sink, deltaFile, cellWriter, modifications);
			if (!hasFlag(contentFlag)) {
				if (modifications.length() > 0) {
					boolean seeked = cellWriter.seekXPath(deltaFile, context);
					if (!seeked) {
						return false;
					}
					sink.writeRaw(modifications.toString());
				}
			} else {
				boolean seeked = cellWriter.seekXPath(deltaFile, context);
				if (!seeked) {
					return false;
				}
				if (TextUtils.isEmpty(cellWriter.getValueText())) {
					CellWriter.this.writeEmpty(sink, deltaFile);
				} else {
					if (CellWriter.this.getCellType() == 7)
					{
						return writeTypeAndValue(deltaFile, sink, cellWriter,
								modifications);
					}
					
					// An existing t takes the name of the cell's current type; a missing t is not
					// added.
					int index = deltaFile.indexOf("t");
					if (index != -1) {
						sink.replace(index, getTypeAttr());
					}
					
					if (modifications.length() > 0) {
						sink.writeRaw(modifications.toString());
					}
					
					// The old is element is skipped, so writeValue emits a v element in its place.
					if (deltaFile.nextIs(2, "is")) {
						sink.skip();
						deltaFile.advance(1);
					}
					CellWriter.this.writeValue(deltaFile, sink, cellWriter);
				}
			}
			return true;
		}
	}
	
	public class StringHandler implements CellHandler
	{
		@Override
		public boolean write(XmlSink sink, DeltaFile deltaFile,
				XPathContext context, CellWriter cellWriter,
				ChangeTracker tracker) throws LicenseFailure,
				UnsupportedEncodingException, LicenseException,
				CodedException, XmlStateException {
			StringBuilder modifications = new StringBuilder();
			writeStyle(sink, deltaFile, cellWriter, modifications);
			if (!hasFlag(contentFlag)) {
				if (modifications.length() > 0) {
					boolean seeked = cellWriter.seekXPath(deltaFile, context);
					if (!seeked) {
						return false;
					}
					sink.writeRaw(modifications.toString());
				}
			} else {
				boolean seeked = cellWriter.seekXPath(deltaFile, context);
				if (!seeked) {
					return false;
				}
				if (TextUtils.isEmpty(cellWriter.getValueText())) {
					CellWriter.this.writeEmpty(sink, deltaFile);
				} else {
					if (CellWriter.this.getCellType() == 7) {
						return writeTypeAndValue(deltaFile, sink, cellWriter,
								modifications);
					}
					// The cell is always marked as a shared string ("s"), whether t is replaced or
					// added.
					int index = deltaFile.indexOf("t");
					if (index != -1) {
						sink.replace(index, "s");
					} else {
						modifications.append(" t=\"s\"");
					}
					
					if (modifications.length() > 0) {
						sink.writeRaw(modifications.toString());
					}
					CellWriter.this.writeValue(deltaFile, sink, cellWriter);
				}
			}
			return true;
		}
	}
	
	public class GenericHandler implements CellHandler
	{
		@Override
		public boolean write(XmlSink sink, DeltaFile deltaFile,
				XPathContext context, CellWriter cellWriter,
				ChangeTracker tracker) throws LicenseFailure,
				UnsupportedEncodingException, LicenseException,
				CodedException, XmlStateException {
			StringBuilder modifications = new StringBuilder();
			writeStyle(sink, deltaFile, cellWriter, modifications);
			if (!hasFlag(contentFlag)) {
				if (modifications.length() > 0) {
					boolean seeked = cellWriter.seekXPath(deltaFile, context);
					if (!seeked) {
						return false;
					} else {
						sink.writeRaw(modifications.toString());
					}
				}
			} else {
				boolean seeked = cellWriter.seekXPath(deltaFile, context);
				if (!seeked) {
					return false;
				}
				if (TextUtils.isEmpty(cellWriter.getValueText())) {
					CellWriter.this.writeEmpty(sink, deltaFile);
				} else {
					if (CellWriter.this.getCellType() == 7) {
						return writeTypeAndValue(deltaFile, sink, cellWriter,
								modifications);
					}
					// Type 1 leaves t untouched. Type 2 sets or adds "n", and every other type
					// sets or adds "s".
					if (CellWriter.this.getCellType() != 1) {
						if (CellWriter.this.getCellType() == 2) {
							int index = deltaFile.indexOf("t");
							if (index != -1) {
								sink.replace(index, "n");
							} else {
								modifications.append(" t=\"n\"");
							}
						} else {
							int index = deltaFile.indexOf("t");
							if (index != -1) {
								sink.replace(index, "s");
							} else {
								modifications.append(" t=\"s\"");
							}
						}
					}
					if (modifications.length() > 0) {
						sink.writeRaw(modifications.toString());
					}
					CellWriter.this.writeValue(deltaFile, sink, cellWriter);
				}
			}
			return true;
		}
	}
	
	public class ErrorHandler implements CellHandler
	{
		@Override
		public boolean write(XmlSink sink, DeltaFile deltaFile,
				XPathContext context, CellWriter cellWriter,
				ChangeTracker tracker) throws LicenseFailure,
				UnsupportedEncodingException, LicenseException,
				CodedException, XmlStateException {
			StringBuilder modifications = new StringBuilder();
			writeStyle(sink, deltaFile, cellWriter, modifications);
			if (!hasFlag(contentFlag)) {
				if (modifications.length() > 0) {
					boolean seeked = cellWriter.seekXPath(deltaFile, context);
					if (!seeked) {
						return false;
					} else {
						sink.writeRaw(modifications.toString());
					}
				}
			} else {
				boolean seeked = cellWriter.seekXPath(deltaFile, context);
				if (!seeked) {
					return false;
				}
				if (TextUtils.isEmpty(cellWriter.getValueText())) {
					CellWriter.this.writeEmpty(sink, deltaFile);
				} else {
					if (CellWriter.this.getCellType() == 7) {
						return writeTypeAndValue(deltaFile, sink, cellWriter,
								modifications);
					}
					// Cells whose type is not 3 are set to "s"; error cells keep their t.
					if (CellWriter.this.getCellType() != 3) {
						int index = deltaFile.indexOf("t");
						if (index != -1) {
							sink.replace(index, "s");
						} else {
							modifications.append(" t=\"s\"");
						}
					}
					if (modifications.length() > 0) {
						sink.writeRaw(modifications.toString());
					}
					// An existing formula element is dropped before the value is written, so the
					// cell stops being a formula.
					if (deltaFile.nextIs(2, "f")) {
						sink.skip();
						deltaFile.advance(1);
					}
					CellWriter.this.writeValue(deltaFile, sink, cellWriter);
				}
			}
			return true;
		}
	}
	
	/**
	 * Handles elements that held a formula when the DeltaFile was read. The tracker, when given,
	 * records the coordinates of each cell that loses its formula, whether through an empty value
	 * or a plain result.
	 */
	public class FormulaHandler implements CellHandler
	{
		@Override
		public boolean write(XmlSink sink, DeltaFile deltaFile,
				XPathContext context, CellWriter cellWriter,
				ChangeTracker tracker) throws LicenseFailure,
				UnsupportedEncodingException, LicenseException,
				CodedException, XmlStateException {
			StringBuilder modifications = new StringBuilder();
			writeStyle(sink, deltaFile, cellWriter, modifications);
			if (!hasFlag(contentFlag)) {
				if (modifications.length() > 0) {
					boolean seeked = cellWriter.seekXPath(deltaFile, context);
					if (!seeked) {
						return false;
					}
					sink.writeRaw(modifications.toString());
				}
			} else {
				boolean seeked = cellWriter.seekXPath(deltaFile, context);
				if (!seeked) {
					return false;
				}
				if (TextUtils.isEmpty(cellWriter.getValueText())) {
					if (tracker != null) {
						tracker.record(cellWriter.getRowIndex(), cellWriter.getColumnIndex());
					}
					// With an s attribute, a following v and then f are each dropped if present.
					// Without s, sink.skip is called once.
					if (deltaFile.indexOf("s") != -1) {
						if (deltaFile.nextIs(2, "v")) {
							sink.skip();
							deltaFile.advance(1);
						}
						if (deltaFile.nextIs(2, "f")) {
							sink.skip();
							deltaFile.advance(1);
						}
					} else {
						sink.skip();
					}
				} else {
					// A cell that is still a formula gets its type from the cached result. Its old
					// f and v are dropped and new formula XML is written. If that XML is empty
					// nothing is written, but the method still returns true.
					if (CellWriter.this.getCellType() == 7) {
						writeType(sink, deltaFile, modifications);
						if (modifications.length() > 0) {
							sink.writeRaw(modifications.toString());
						}
						if (deltaFile.nextIs(2, "f")) {
							sink.skip();
							deltaFile.advance(1);
						}
						if (deltaFile.nextIs(2, "v")) {
							sink.skip();
							deltaFile.advance(1);
						}
						String valueXml = cellWriter.formulaXml();
						if (!TextUtils.isEmpty(valueXml)) {
							sink.writeText(valueXml);
						}
					} else {
						if (tracker != null) {
							tracker.record(cellWriter.getRowIndex(), cellWriter.getColumnIndex());
						}
						// error results keep their formula element
						boolean skip = false;
						if (CellWriter.this.getCellType() == 2) {
							// The result of each search here is ignored apart from whether t is
							// touched, so writing the value continues even when the element is not
							// found again.
							seeked = cellWriter.seekXPath(deltaFile, context);
							if (seeked) {
								int index = deltaFile.indexOf("t");
								if (index != -1) {
									sink.replace(index, "n");
								} else {
									modifications.append(" t=\"n\"");
								}
							}
							// Number and string results drop the formula element; only the error
							// branch leaves skip false.
							skip = true;
						} else if (CellWriter.this.getCellType() == 3) {
							seeked = cellWriter.seekXPath(deltaFile, context);
							if (seeked) {
								int index = deltaFile.indexOf("t");
								if (index != -1) {
									sink.replace(index, "e");
								} else {
									modifications.append(" t=\"e\"");
								}
							}
						} else {
							seeked = cellWriter.seekXPath(deltaFile, context);
							if (seeked) {
								int index = deltaFile.indexOf("t");
								if (index != -1) {
									sink.replace(index, "s");
								} else {
									modifications.append(" t=\"s\"");
								}
							}
							skip = true;
						}
						if (modifications.length() > 0) {
							sink.writeRaw(modifications.toString());
						}
						if (skip) {
							if (deltaFile.nextIs(2, "f")) {
								sink.skip();
								deltaFile.advance(1);
							}
						}
						// Same steps as writeValue: replace the existing v text in place, write it
						// as text, or emit a whole escaped v element.
						if (deltaFile.nextIs(2, "v")) {
							int valueIndex = deltaFile.valueIndex();
							if (-1 != valueIndex) {
								sink.replace(valueIndex, cellWriter.getValueText());
							} else {
								sink.writeText(cellWriter.getValueText());
							}
							deltaFile.advance(1);
						} else {
							sink.writeText(cellWriter.getValueXml());
						}
					}
				}
			}
			return true;
		}
	}
	
	/**
	 * A handler returns false when the cell's element cannot be found again, or when a formula
	 * produces no XML, and true once its changes are written.
	 */
	public static abstract interface CellHandler
	{
		public abstract boolean write(XmlSink sink, DeltaFile deltaFile,
				XPathContext context, CellWriter cellWriter,
				ChangeTracker tracker) throws LicenseFailure,
				UnsupportedEncodingException, LicenseException,
				CodedException, XmlStateException;
	}
}
