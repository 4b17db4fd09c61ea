/*
 * Builds SaveInfoMessage values in the style of generated protobuf-lite builders. Each optional
 * field has a presence bit in bitField, while bits 1 and 16384 instead record whether items and
 * extraItems are mutable copies owned by this builder. mergeFrom copies the fields another message
 * marks as present, merges nested messages field by field and appends list entries. buildPartial
 * freezes the lists and shifts the presence bits into the message's layout, and build adds the
 * initialization check. Parsing from a CodedInput feeds the decoded message through the same
 * merge.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ImageSaveInfoBuilder extends GeneratedMessageBuilder {
   /**
    * Bits: 1 items owned, 2 flag, 4 count, 8 subMessage, 16 valueI, 32 valueJ, 64 valueK, 128
    * valueL, 256 valueM, 512 subMessageN, 1024 valueO, 2048 subMessageP, 4096 valueQ, 8192 valueR,
    * 16384 extraItems owned.
    */
   public int bitField;
   public boolean flag;
   public int count;
   public int valueI;
   public int valueJ;
   public int valueK;
   public int valueL;
   public int valueM;
   public int valueO;
   public int valueQ;
   public int valueR;
   public List items;
   public SaveInfoMessage subMessage;
   public SaveInfoMessage subMessageN;
   public SaveInfoMessage subMessageP;
   public List extraItems;

   @Override
   public final MessageBuilder5 mergeFrom(MessageLite message) {
      this.mergeFrom((SaveInfoMessage) message);
      return this;
   }

   /**
    * items and extraItems start as the same immutable empty list, and the three nested fields
    * start as the shared default instance. Both ownership bits are clear, so mergeFrom replaces or
    * copies a list before it ever appends to it.
    */
   public static ImageSaveInfoBuilder create() {
      ImageSaveInfoBuilder builder = new ImageSaveInfoBuilder();
      builder.items = Collections.emptyList();
      SaveInfoMessage defaultInstance = SaveInfoMessage.defaultInstance;
      builder.subMessage = defaultInstance;
      builder.subMessageN = defaultInstance;
      builder.subMessageP = defaultInstance;
      builder.extraItems = builder.items;
      return builder;
   }

   @Override
   public final Object clone() {
      // buildPartial also freezes this builder's lists and clears its ownership bits. The clone
      // and this builder therefore share immutable lists until either one copies on its next
      // append.
      ImageSaveInfoBuilder builder = create();
      builder.mergeFrom(this.buildPartial());
      return builder;
   }

   @Override
   public final ProducerBase build() {
      // Gives the same result as buildPartial, except that a message whose isInitialized is false
      // is rejected with UninitializedMessageException.
      SaveInfoMessage message = this.buildPartial();
      if (!message.isInitialized()) {
         throw new UninitializedMessageException();
      }
      return message;
   }

   /**
    * A parse failure still merges the fields decoded so far, taken from unfinishedMessage, into
    * this builder before the exception propagates. The outer catch passes checked exceptions on
    * unchanged through rethrow$.
    */
   @Override
   public final MessageBuilder5 mergeFrom(CodedInput input, ListenerRegistry registry) {
      try {
         SaveInfoMessage unfinished = null;
         SaveInfoMessage parsed;
         try {
            try {
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               parsed = new SaveInfoMessage(input, registry);
            } catch (InvalidProtocolBufferException e) {
               unfinished = (SaveInfoMessage) e.unfinishedMessage;
               throw e;
            }
         } catch (Throwable e) {
            // keep whatever was parsed before the failure
            if (unfinished != null) {
               this.mergeFrom(unfinished);
            }
            throw e;
         }
         this.mergeFrom(parsed);
         return this;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Builder bit n maps to message bit n-1, because builder bit 1 tracks list ownership rather
    * than a field. For example, with flag and valueI set (2 | 16), the message gets bitsField 1 |
    * 8 = 9.
    */
   public final SaveInfoMessage buildPartial() {
      SaveInfoMessage message = new SaveInfoMessage(this);
      int fromBits = this.bitField;
      // Starts as the flag's message bit and is reset to 0 just below when the flag is absent from
      // the builder.
      int toBits = 1;
      // Once the list is handed to a message, it is wrapped as unmodifiable and ownership is
      // dropped. A later append then copies the list instead of changing the built message.
      if ((fromBits & 1) == 1) {
         this.items = Collections.unmodifiableList(this.items);
         this.bitField &= -2;
      }

      message.items = this.items;
      if ((fromBits & 2) != 2) {
         toBits = 0;
      }

      message.flag = this.flag;
      if ((fromBits & 4) == 4) {
         toBits |= 2;
      }

      message.count = this.count;
      if ((fromBits & 8) == 8) {
         toBits |= 4;
      }

      message.subMessage = this.subMessage;
      if ((fromBits & 16) == 16) {
         toBits |= 8;
      }

      message.valueI = this.valueI;
      if ((fromBits & 32) == 32) {
         toBits |= 16;
      }

      message.valueJ = this.valueJ;
      if ((fromBits & 64) == 64) {
         toBits |= 32;
      }

      message.valueK = this.valueK;
      if ((fromBits & 128) == 128) {
         toBits |= 64;
      }

      message.valueL = this.valueL;
      if ((fromBits & 256) == 256) {
         toBits |= 128;
      }

      message.valueM = this.valueM;
      if ((fromBits & 512) == 512) {
         toBits |= 256;
      }

      message.subMessageN = this.subMessageN;
      if ((fromBits & 1024) == 1024) {
         toBits |= 512;
      }

      message.valueO = this.valueO;
      if ((fromBits & 2048) == 2048) {
         toBits |= 1024;
      }

      message.subMessageP = this.subMessageP;
      if ((fromBits & 4096) == 4096) {
         toBits |= 2048;
      }

      message.valueQ = this.valueQ;
      if ((fromBits & 8192) == 8192) {
         toBits |= 4096;
      }

      message.valueR = this.valueR;
      // extraItems follows the same freeze rule as items, using ownership bit 16384.
      if ((this.bitField & 16384) == 16384) {
         this.extraItems = Collections.unmodifiableList(this.extraItems);
         this.bitField &= -16385;
      }

      message.extraItems = this.extraItems;
      message.bitsField = toBits;
      return message;
   }

   /**
    * Copies a field only where other marks it as present; valueJ is checked through hasValueJ.
    * Unset fields in other therefore never overwrite values here, and merging the default instance
    * changes nothing.
    */
   public final ImageSaveInfoBuilder mergeFrom(SaveInfoMessage other) {
      SaveInfoMessage defaultInstance = SaveInfoMessage.defaultInstance;
      if (other == defaultInstance) {
         return this;
      } else {
         // An empty builder list simply adopts other's list without taking ownership. A non-empty
         // one is copied once into an owned ArrayList and then appended to, so [a] merged with [b,
         // c] gives [a, b, c].
         if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
               this.items = other.items;
               this.bitField &= -2;
            } else {
               if ((this.bitField & 1) != 1) {
                  this.items = new ArrayList(this.items);
                  this.bitField |= 1;
               }

               this.items.addAll(other.items);
            }
         }

         if ((other.bitsField & 1) == 1) {
            boolean otherFlag = other.flag;
            this.bitField |= 2;
            this.flag = otherFlag;
         }

         if ((other.bitsField & 2) == 2) {
            int otherCount = other.count;
            this.bitField |= 4;
            this.count = otherCount;
         }

         if ((other.bitsField & 4) == 4) {
            SaveInfoMessage incoming = other.subMessage;
            // A nested message already set to a non-default value is merged field by field through
            // a temporary builder. Otherwise the incoming message replaces it outright.
            if ((this.bitField & 8) == 8 && this.subMessage != defaultInstance) {
               ImageSaveInfoBuilder builder = SaveInfoMessage.newBuilder(this.subMessage);
               builder.mergeFrom(incoming);
               this.subMessage = builder.buildPartial();
            } else {
               this.subMessage = incoming;
            }

            this.bitField |= 8;
         }

         if ((other.bitsField & 8) == 8) {
            int otherValueI = other.valueI;
            this.bitField |= 16;
            this.valueI = otherValueI;
         }

         if (other.hasValueJ()) {
            int otherValueJ = other.valueJ;
            this.bitField |= 32;
            this.valueJ = otherValueJ;
         }

         if ((other.bitsField & 32) == 32) {
            int otherValueK = other.valueK;
            this.bitField |= 64;
            this.valueK = otherValueK;
         }

         if ((other.bitsField & 64) == 64) {
            int otherValueL = other.valueL;
            this.bitField |= 128;
            this.valueL = otherValueL;
         }

         if ((other.bitsField & 128) == 128) {
            int otherValueM = other.valueM;
            this.bitField |= 256;
            this.valueM = otherValueM;
         }

         if ((other.bitsField & 256) == 256) {
            SaveInfoMessage incoming = other.subMessageN;
            if ((this.bitField & 512) == 512 && this.subMessageN != defaultInstance) {
               ImageSaveInfoBuilder builder = SaveInfoMessage.newBuilder(this.subMessageN);
               builder.mergeFrom(incoming);
               this.subMessageN = builder.buildPartial();
            } else {
               this.subMessageN = incoming;
            }

            this.bitField |= 512;
         }

         if ((other.bitsField & 512) == 512) {
            int otherValueO = other.valueO;
            this.bitField |= 1024;
            this.valueO = otherValueO;
         }

         if ((other.bitsField & 1024) == 1024) {
            SaveInfoMessage incoming = other.subMessageP;
            if ((this.bitField & 2048) == 2048 && this.subMessageP != defaultInstance) {
               ImageSaveInfoBuilder builder = SaveInfoMessage.newBuilder(this.subMessageP);
               builder.mergeFrom(incoming);
               this.subMessageP = builder.buildPartial();
            } else {
               this.subMessageP = incoming;
            }

            this.bitField |= 2048;
         }

         if ((other.bitsField & 2048) == 2048) {
            int otherValueQ = other.valueQ;
            this.bitField |= 4096;
            this.valueQ = otherValueQ;
         }

         if ((other.bitsField & 4096) == 4096) {
            int otherValueR = other.valueR;
            this.bitField |= 8192;
            this.valueR = otherValueR;
         }

         if (!other.extraItems.isEmpty()) {
            if (this.extraItems.isEmpty()) {
               this.extraItems = other.extraItems;
               this.bitField &= -16385;
            } else {
               if ((this.bitField & 16384) != 16384) {
                  this.extraItems = new ArrayList(this.extraItems);
                  this.bitField |= 16384;
               }

               this.extraItems.addAll(other.extraItems);
            }
         }

         // Extension fields are merged as well, and other's unknown fields are appended after this
         // builder's own.
         this.mergeExtensionFields(other);
         this.unknownFields = this.unknownFields.concat(other.unknownFields);
         return this;
      }
   }

   /**
    * Relies on erasure of T to throw any Throwable as unchecked, so mergeFrom can pass checked
    * parse exceptions on without declaring or wrapping them.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
