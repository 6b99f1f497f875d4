package cb.parser.v1.pimpl;

import cb.parser.v1.TreeParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes in a Reader with a valid tree, and turns it into a tree parser.
 */
public class TreeReader {
  static final char COMMENT_START = '/';
  static final char COMMENT_LINE_C2 = '/';
  static final char COMMENT_MULTILINE_START_C2 = '*';
  static final char COMMENT_MULTILINE_END_C1 = '*';
  static final char COMMENT_MULTILINE_END_C2 = '/';
  
  /**
   * Either ':' or '=' separates a key from its value.
   */
  static final char KEY_VALUE_SEP_1 = ':';
  static final char KEY_VALUE_SEP_2 = '=';
  
  /**
   * Each of the three quote characters opens a string that only the same character closes.
   */
  static final char STRING_START_1 = '\'';
  static final char STRING_START_2 = '"';
  static final char STRING_START_3 = '`';
  /**
   * As the first character of a value '@' starts a reference; as the first character of a key it
   * registers the entry under the rest of the key.
   */
  static final char REF_START = '@';
  
  static final char DEPTH_START = '{';
  static final char DEPTH_END = '}';
  
  static final char COLOR_START = '#';
  
  static final char ARRAY_START = '[';
  static final char ARRAY_END = ']';
  
  /**
   * ';' or ',' ends a value, or ends a key that has no value, which then stores a NullValue.
   */
  static final char LINE_END_1 = ';';
  static final char LINE_END_2 = ',';
  
  /**
   * A cast such as "(Foo)" must be followed by a braced tree, and its name becomes that tree's
   * type.
   */
  static final char CAST_START = '(';
  static final char CAST_END = ')';
  
  /**
   * One registry is filled by putKeyValue and handed to each RefValue, so both share the same set
   * of ids.
   */
  private final IDRegistry reg;
  private MyReader reader;
  
  public TreeReader(final Reader reader) {
    this.reg = new IDRegistry();
    this.reader = new MyReader(reader);
  }
  
  /**
   * parseInnerTree stops at end of file or before a '}', which it pushes back. A '}' therefore
   * surfaces here as an error: "a=1;}" stores a and then fails on the brace.
   */
  public TreeParser createTreeParser() throws IOException {
    final Map<String, Value> top = new HashMap<>();
    this.parseInnerTree(top);
    
    final ReadChar next = this.reader.read();
    if (next.isOK()) {
      throw new IOException("Illegal character at end of file: " + next);
    }
    return new BaseTreeParser(top);
  }
  
  /**
   * Called after '{' has been consumed. The matching '}' must be the next character, so a nested
   * tree left open at end of file throws.
   */
  BaseTreeParser parseTree() throws IOException {
    final Map<String, Value> tree = new HashMap<>();
    this.parseInnerTree(tree);
    
    final ReadChar next = this.reader.read();
    if (next.isEOF()) {
      throw new IOException("Invalid end-of-file found inside of inner tree");
    }
    
    if (next.ch != DEPTH_END) {
      throw new IOException("Illegal character at end of inner tree: " + next);
    }
    
    return new BaseTreeParser(tree);
  }
  
  /**
   * KEY_START skips whitespace before a key, KEY collects identifier characters, and KEY_END waits
   * for a separator after trailing whitespace.
   */
  enum TreeState {
    KEY_START, KEY, KEY_END;
  }
  
  /**
   * Fills kv entry by entry. Each value is parsed by parseValue, which also consumes its
   * terminator, so the loop returns to KEY_START ready for the next key.
   */
  void parseInnerTree(final Map<String, Value> kv) throws IOException {
    TreeState treeState = TreeState.KEY_START;
    final StringBuilder keyBuffer = new StringBuilder();
    
    while (true) {
      final ReadChar readIn = this.reader.read();
      
      if (readIn.isEOF()) {
        if (treeState != TreeState.KEY_START) {
          throw new IOException("Unexpected end of file");
        }
        return;
      }
      
      final char ch = readIn.ch;
      switch (treeState) {
        case KEY_START:
          if (readIn.isIdentifier()) {
            keyBuffer.setLength(0);
            keyBuffer.append(ch);
            treeState = TreeState.KEY;
          } else if (ch == DEPTH_END) {
            // The brace is left for parseTree to verify as the closing of this tree.
            this.reader.putBack(readIn);
            return;
          } else if (readIn.notWhitespace()) {
            throw new IOException("Unexpected key character " + readIn + " for partial key '"
                                                      + keyBuffer + "'");
          }
          break;
          
        case KEY:
          if (readIn.isWhitespace()) {
            treeState = TreeState.KEY_END;
          } else if (ch == KEY_VALUE_SEP_1 || ch == KEY_VALUE_SEP_2) {
            if (keyBuffer.length() <= 0) {
              throw new IOException("No key");
            }
            // parseValue returns null only at end of file or on a ']' at the start of a value, and
            // then nothing is stored. "a=" at end of file yields no entry; "a=]" leaves ']' pushed
            // back, which KEY_START then rejects.
            final Value v = this.parseValue();
            if (v != null) {
              putKeyValue(kv, keyBuffer, v);
            }
            treeState = TreeState.KEY_START;
          } else if (ch == LINE_END_1 || ch == LINE_END_2) {
            // "a;" stores a NullValue under a.
            putKeyValue(kv, keyBuffer, new NullValue());
            treeState = TreeState.KEY_START;
          } else if (readIn.isIdentifier()) {
            keyBuffer.append(ch);
          } else {
            throw new IOException("Unexpected key character " + readIn + " for partial key '"
                                                      + keyBuffer + "'");
          }
          break;
          
        // Only whitespace then a separator is allowed here, so "a = 1;" works but "a ;" throws.
        case KEY_END:
          if (ch == KEY_VALUE_SEP_1 || ch == KEY_VALUE_SEP_2) {
            final Value v = this.parseValue();
            if (v != null) {
              putKeyValue(kv, keyBuffer, v);
            }
            treeState = TreeState.KEY_START;
          } else if (readIn.notWhitespace()) {
            throw new IOException("Unexpected character '" + readIn + "' after key '"
                                                      + keyBuffer + "'");
          }
          break;
      }
    }
  }
  
  /**
   * Peeks one character for the closing ']' and otherwise pushes it back and parses one element.
   * Example "[1, ]": "1" ends at ','; the next parseValue skips the space, pushes back ']' and
   * returns null, which is not added; the loop then reads ']' and returns one element.
   */
  ArrayValue parseArray(final ReadChar start) throws IOException {
    final List<Value> values = new ArrayList<>();
    while (true) {
      final ReadChar readIn = this.reader.read();
      if (readIn.isEOF()) {
        throw new IOException("Unexpected end of file for array starting at " + start);
      }
      
      final char ch = readIn.ch;
      if (ch == ARRAY_END) {
        return new ArrayValue(values);
      } else {
        this.reader.putBack(readIn);
      }
      
      final Value v = this.parseValue();
      if (v != null) {
        values.add(v);
      }
    }
  }
  
  /**
   * One state per value kind, plus three cast states and END_VALUE, which waits for the terminator
   * after a closed value.
   */
  enum ValueState {
    START_VALUE, STRING1_VALUE, STRING2_VALUE, STRING3_VALUE, COLOR_VALUE, REF_VALUE,
    OTHER_VALUE,
    START_CAST, MID_CAST, END_CAST, START_TREE,
               END_VALUE;
  }
  
  /**
   * Returns the value after consuming its ';' or ','. A ']' is pushed back instead so the
   * enclosing parseArray can see it.
   */
  Value parseValue() throws IOException {
    ValueState valueState = ValueState.START_VALUE;
    Value ret = null;
    
    final StringBuilder valueBuffer = new StringBuilder();
    
    while (true) {
      // Inside a quoted string '/' is text, never the start of a comment.
      this.reader.inString = valueState == ValueState.STRING1_VALUE
          || valueState == ValueState.STRING2_VALUE || valueState == ValueState.STRING3_VALUE;
      final ReadChar readIn = this.reader.read();
      if (readIn.isEOF()) {
        if (valueState != ValueState.START_VALUE) {
          throw new IOException("Unexpected end of file");
        }
        return null;
      }
      
      final char ch = readIn.ch;
      switch (valueState) {
        case START_VALUE:
          // An empty slot before an array's ']', e.g. after a trailing comma.
          if (ch == ARRAY_END) {
            this.reader.putBack(readIn);
            return null;
          } else if (ch == LINE_END_1 || ch == LINE_END_2) {
            // "a=;" stores a NullValue.
            return new NullValue();
          } else if (ch == STRING_START_1) {
            valueBuffer.setLength(0);
            valueState = ValueState.STRING1_VALUE;
          } else if (ch == STRING_START_2) {
            valueBuffer.setLength(0);
            valueState = ValueState.STRING2_VALUE;
          } else if (ch == STRING_START_3) {
            valueBuffer.setLength(0);
            valueState = ValueState.STRING3_VALUE;
          } else if (ch == ARRAY_START) {
            // parseArray consumes through its ']', so a terminator (or an outer ']') is still
            // expected afterwards.
            ret = this.parseArray(readIn);
            valueState = ValueState.END_VALUE;
          } else if (ch == COLOR_START) {
            valueBuffer.setLength(0);
            valueState = ValueState.COLOR_VALUE;
          } else if (ch == CAST_START) {
            valueState = ValueState.START_CAST;
          } else if (ch == REF_START) {
            valueBuffer.setLength(0);
            valueState = ValueState.REF_VALUE;
          } else if (ch == DEPTH_START) {
            ret = new TreeParserValue(this.parseTree());
            valueState = ValueState.END_VALUE;
          } else if (readIn.notWhitespace()) {
            valueBuffer.setLength(0);
            valueBuffer.append(ch);
            // Bare text keeps internal and trailing whitespace: "a = 1 2 ;" gives "1 2 ".
            valueState = ValueState.OTHER_VALUE;
          }
          break;
          
        case STRING1_VALUE:
          // Everything up to the matching quote is kept, including line breaks, other quote
          // characters and "//", because inString disables comment detection.
          if (ch == STRING_START_1) {
            ret = new StringValue(valueBuffer);
            valueState = ValueState.END_VALUE;
            break;
          }
          // TODO: Handle '\' escaping?
          valueBuffer.append(ch);
          break;
          
        case STRING2_VALUE:
          if (ch == STRING_START_2) {
            ret = new StringValue(valueBuffer);
            valueState = ValueState.END_VALUE;
            break;
          }
          // TODO: Handle '\' escaping?
          valueBuffer.append(ch);
          break;
          
        case STRING3_VALUE:
          if (ch == STRING_START_3) {
            ret = new StringValue(valueBuffer);
            valueState = ValueState.END_VALUE;
            break;
          }
          // TODO: Handle '\' escaping?
          valueBuffer.append(ch);
          break;
          
        case COLOR_VALUE:
          // A color ends at whitespace (a terminator must still follow), at a terminator, or just
          // before ']'.
          if (readIn.isWhitespace()) {
            ret = new ColorValue(valueBuffer);
            valueState = ValueState.END_VALUE;
            break;
          } else if (ch == LINE_END_1 || ch == LINE_END_2) {
            return new ColorValue(valueBuffer);
          } else if (ch == ARRAY_END) {
            this.reader.putBack(readIn);
            return new ColorValue(valueBuffer);
          }
          // TODO: Do basic hex validation?
          valueBuffer.append(ch);
          break;
          
        case REF_VALUE:
          if (readIn.isWhitespace()) {
            ret = new RefValue(valueBuffer, this.reg);
            valueState = ValueState.END_VALUE;
            break;
          } else if (ch == LINE_END_1 || ch == LINE_END_2) {
            return new RefValue(valueBuffer, this.reg);
          } else if (ch == ARRAY_END) {
            this.reader.putBack(readIn);
            return new RefValue(valueBuffer, this.reg);
          } else if (!readIn.isIdentifier()) {
            throw new IOException("Invalid reference id " + readIn);
          }
          valueBuffer.append(ch);
          break;
          
        case OTHER_VALUE:
          if (ch == LINE_END_1 || ch == LINE_END_2) {
            return new OtherValue(valueBuffer);
          } else if (ch == ARRAY_END) {
            this.reader.putBack(readIn);
            return new OtherValue(valueBuffer);
          } else if (ch == DEPTH_END || ch == DEPTH_START) {
            // A brace in bare text is rejected rather than treated as the end of the tree, so
            // "{a=1}" must be written "{a=1;}".
            throw new IOException("Invalid depth character " + readIn);
          }
          valueBuffer.append(ch);
          break;
          
        // Whitespace is allowed around the cast name, as in "( Foo )". Whitespace inside it moves
        // to END_CAST, so "(Foo Bar)" throws.
        case START_CAST:
          if (ch == CAST_END) {
            throw new IOException("Empty cast on " + readIn);
          } else if (readIn.isIdentifier()) {
            valueBuffer.setLength(0);
            valueBuffer.append(ch);
            valueState = ValueState.MID_CAST;
          } else if (readIn.notWhitespace()) {
            throw new IOException("Invalid cast character: " + readIn);
          }
          break;
          
        case MID_CAST:
          if (ch == CAST_END) {
            valueState = ValueState.START_TREE;
          } else if (readIn.isIdentifier()) {
            valueBuffer.append(ch);
          } else if (readIn.isWhitespace()) {
            valueState = ValueState.END_CAST;
          } else {
            throw new IOException("Invalid cast character: " + readIn);
          }
          break;
          
        case END_CAST:
          if (ch == CAST_END) {
            valueState = ValueState.START_TREE;
          } else if (readIn.notWhitespace()) {
            throw new IOException("Expected end-of-cast character, but found " + readIn);
          }
          break;
          
        case START_TREE:
          if (ch == DEPTH_START) {
            // The cast name collected in valueBuffer is attached as the nested tree's type.
            final BaseTreeParser parser = this.parseTree();
            parser.setType(valueBuffer.toString());
            ret = new TreeParserValue(parser);
            valueState = ValueState.END_VALUE;
          } else if (readIn.notWhitespace()) {
            throw new IOException("Invalud cast character: " + readIn);
          }
          break;
          
        // Closed strings, colors, references, arrays and trees may be followed only by whitespace
        // before ';', ',' or ']'.
        case END_VALUE:
          if (ch == LINE_END_1 || ch == LINE_END_2) {
            return ret;
          } else if (ch == ARRAY_END) {
            this.reader.putBack(readIn);
            return ret;
          }
          if (readIn.notWhitespace()) {
            throw new IOException("Invalid end-of-value character " + readIn);
          }
          break;
      }
    }
  }
  
  /**
   * Character source for the parser that strips comments and supports peeking through a pushback
   * list.
   */
  static class MyReader {
    private final Reader reader;
    private final List<ReadChar> pending;
    
    private ReadChar lastRead;
    /**
     * Set by parseValue before every read; while true, '/' is returned as ordinary text.
     */
    boolean inString;
    
    MyReader(final Reader reader) {
      if (reader instanceof BufferedReader) {
        this.reader = reader;
      } else {
        this.reader = new BufferedReader(reader);
      }
      this.pending = new ArrayList<>();
    }
    
    public ReadChar read() throws IOException {
      // Pushed-back characters are returned first, newest first, before reading more input.
      if (this.pending.isEmpty()) {
        ReadChar readChar = this.readNext();
        
        if (!this.inString && readChar.ch == COMMENT_START) {
          final ReadChar nextChar = this.readNext();
          if (nextChar.ch == COMMENT_LINE_C2) {
            this.parseLineComment();
            // Reading again after a comment also handles a comment that directly follows another
            // one.
            readChar = this.read();
          } else if (nextChar.ch == COMMENT_MULTILINE_START_C2) {
            this.parseMultiLineComment(readChar);
            readChar = this.read();
          } else {
            // A lone '/' is returned and the character after it is held back. If that character is
            // end of file, the next read still reports end of file.
            this.putBack(nextChar);
          }
        }
        this.lastRead = readChar;
        return readChar;
      } else {
        this.lastRead = this.pending.remove(0);
        return this.lastRead;
      }
    }
    
    /**
     * Inserts at the front, so the most recently pushed character comes out first.
     */
    public void putBack(final ReadChar ch) {
      if (ch != null) {
        this.pending.add(0, ch);
      }
    }
    
    @Override
    public String toString() {
      if (this.pending.isEmpty()) {
        if (this.lastRead != null) {
          return this.lastRead.toString();
        }
        return "start of file";
      } else {
        return this.pending.get(0).toString();
      }
    }
    
    /**
     * Each ReadChar is built from the previous one to derive line and position. The loop skips the
     * LF of a CR LF pair, so a Windows line break arrives as a single character.
     */
    private ReadChar readNext() throws IOException {
      ReadChar readChar = this.lastRead;
      do {
        final int value = this.reader.read();
        readChar = new ReadChar(value, readChar);
      } while (readChar.ignored);
      this.lastRead = readChar;
      return readChar;
    }
    
    /**
     * Consumes up to and including the line-break character, or stops at end of file.
     */
    private void parseLineComment() throws IOException {
      ReadChar readIn = null;
      while ((readIn = this.readNext()).isOK() && !readIn.isEOL()) {
        continue;
      }
    }
    
    private void parseMultiLineComment(final ReadChar start) throws IOException {
      ReadChar readIn = null;
      boolean prevIsEnd = false;
      while ((readIn = this.readNext()).isOK()) {
        if (prevIsEnd && readIn.ch == COMMENT_MULTILINE_END_C2) {
          return;
        }
        if (readIn.ch == COMMENT_MULTILINE_END_C1) {
          prevIsEnd = true;
        } else {
          prevIsEnd = false;
        }
      }
      throw new IOException("Encountered EOF inside mutli-line comment at " + start);
    }
  }
  
  /**
   * One input character with its line, position and running index. End of file is val below zero
   * with ch set to 0.
   */
  static class ReadChar {
    final boolean ignored;
    final char ch;
    final int val;
    final int line;
    final int pos;
    final int charIndex;
    
    ReadChar(final int val, final ReadChar prev) {
      if (val < 0) {
        this.ch = 0;
      } else {
        this.ch = (char) val;
      }
      this.val = val;
      
      if (prev == null) {
        this.line = 1;
        this.pos = 1;
        this.charIndex = 0;
        this.ignored = false;
      } else {
        this.charIndex = prev.charIndex + 1;
        
        if (prev.val == 13 && val == 10) {
          this.ignored = true;
          this.line = prev.line;
          this.pos = prev.pos;
        } else {
          this.ignored = false;
          if (val == 13 || val == 10) {
            this.line = prev.line + 1;
            this.pos = 1;
          } else {
            this.line = prev.line;
            this.pos = prev.pos + 1;
          }
        }
      }
    }
    
    boolean isEOF() {
      return this.val < 0;
    }
    
    boolean isOK() {
      return this.val >= 0;
    }
    
    boolean isEOL() {
      return val == 13 || val == 10;
    }
    
    boolean notWhitespace() {
      return !Character.isWhitespace(this.ch);
    }
    
    boolean isWhitespace() {
      return Character.isWhitespace(this.ch);
    }
    
    /**
     * Besides Java identifier characters, '-' and '@' are allowed, so keys and ids may contain
     * them.
     */
    boolean isIdentifier() {
      return this.ch == '-' || this.ch == REF_START || Character.isJavaIdentifierPart(this.ch);
    }
    
    @Override
    public String toString() {
      if (this.isEOF()) {
        return "end of file";
      }
      return "'" + this.ch + "' (line " + this.line + ", position " + this.pos + ")";
    }
  }
  
  final void putKeyValue(final Map<String, Value> m, final StringBuilder key, final Value v) {
    if (key.charAt(0) == REF_START) {
      final String id = key.substring(1);
      this.reg.addID(id, v);
      
      m.put(id, v);
    } else {
      m.put(key.toString(), v);
    }
  }
}
