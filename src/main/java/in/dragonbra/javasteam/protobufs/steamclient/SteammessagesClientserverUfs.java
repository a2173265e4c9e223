package in.dragonbra.javasteam.protobufs.steamclient;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class SteammessagesClientserverUfs {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_CMsgClientUFSGetUGCDetails_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_CMsgClientUFSGetUGCDetails_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CMsgClientUFSGetUGCDetailsResponse_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_CMsgClientUFSGetUGCDetailsResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CMsgClientUFSGetSingleFileInfo_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_CMsgClientUFSGetSingleFileInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CMsgClientUFSGetSingleFileInfoResponse_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_CMsgClientUFSGetSingleFileInfoResponse_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CMsgClientUFSShareFile_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_CMsgClientUFSShareFile_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_CMsgClientUFSShareFileResponse_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_CMsgClientUFSShareFileResponse_fieldAccessorTable;

    private SteammessagesClientserverUfs() {}

    public static Descriptors.Descriptor getSingleFileInfoResponseDescriptor() {
        return internal_static_CMsgClientUFSGetSingleFileInfoResponse_descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getSingleFileInfoResponseFieldAccessorTable() {
        return internal_static_CMsgClientUFSGetSingleFileInfoResponse_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getSingleFileInfoDescriptor() {
        return internal_static_CMsgClientUFSGetSingleFileInfo_descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getSingleFileInfoFieldAccessorTable() {
        return internal_static_CMsgClientUFSGetSingleFileInfo_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getUGCDetailsResponseDescriptor() {
        return internal_static_CMsgClientUFSGetUGCDetailsResponse_descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getUGCDetailsResponseFieldAccessorTable() {
        return internal_static_CMsgClientUFSGetUGCDetailsResponse_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getUGCDetailsDescriptor() {
        return internal_static_CMsgClientUFSGetUGCDetails_descriptor;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getUGCDetailsFieldAccessorTable() {
        return internal_static_CMsgClientUFSGetUGCDetails_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getShareFileResponseDescriptor() {
        return internal_static_CMsgClientUFSShareFileResponse_descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getShareFileResponseFieldAccessorTable() {
        return internal_static_CMsgClientUFSShareFileResponse_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getShareFileDescriptor() {
        return internal_static_CMsgClientUFSShareFile_descriptor;
    }

    public static GeneratedMessage.FieldAccessorTable getShareFileFieldAccessorTable() {
        return internal_static_CMsgClientUFSShareFile_fieldAccessorTable;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {}

    public static final class CMsgClientUFSShareFileResponse extends GeneratedMessage implements CMsgClientUFSShareFileResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final CMsgClientUFSShareFileResponse DEFAULT_INSTANCE;
        private static final Parser<CMsgClientUFSShareFileResponse> PARSER;
        private int bitField0_;
        public static final int ERESULT_FIELD_NUMBER = 1;
        private int eresult_ = 2;
        public static final int HCONTENT_FIELD_NUMBER = 2;
        private long hcontent_ = -1L;
        private byte memoizedIsInitialized = -1;

        private CMsgClientUFSShareFileResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private CMsgClientUFSShareFileResponse() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFileResponse_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFileResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSShareFileResponse.class, Builder.class);
        }

        @Override
        public boolean hasEresult() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getEresult() {
            return this.eresult_;
        }

        @Override
        public boolean hasHcontent() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public long getHcontent() {
            return this.hcontent_;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.eresult_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeFixed64(2, this.hcontent_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int i = 0;
            if ((this.bitField0_ & 1) != 0) {
                i = 0 + CodedOutputStream.computeInt32Size(1, this.eresult_);
            }
            if ((this.bitField0_ & 2) != 0) {
                i += CodedOutputStream.computeFixed64Size(2, this.hcontent_);
            }
            int size2 = i + getUnknownFields().getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CMsgClientUFSShareFileResponse)) {
                return super.equals(obj);
            }
            CMsgClientUFSShareFileResponse other = (CMsgClientUFSShareFileResponse) obj;
            if (hasEresult() != other.hasEresult()) {
                return false;
            }
            if ((hasEresult() && getEresult() != other.getEresult()) || hasHcontent() != other.hasHcontent()) {
                return false;
            }
            if ((!hasHcontent() || getHcontent() == other.getHcontent()) && getUnknownFields().equals(other.getUnknownFields())) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasEresult()) {
                hash2 = (53 * ((37 * hash2) + 1)) + getEresult();
            }
            if (hasHcontent()) {
                hash2 = (53 * ((37 * hash2) + 2)) + Internal.hashLong(getHcontent());
            }
            int hash3 = (29 * hash2) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CMsgClientUFSShareFileResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSShareFileResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSShareFileResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSShareFileResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSShareFileResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSShareFileResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSShareFileResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSShareFileResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSShareFileResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static CMsgClientUFSShareFileResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSShareFileResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSShareFileResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CMsgClientUFSShareFileResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CMsgClientUFSShareFileResponseOrBuilder {
            private int bitField0_;
            private int eresult_ = 2;
            private long hcontent_ = -1L;

            public static final Descriptors.Descriptor getDescriptor() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFileResponse_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFileResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSShareFileResponse.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.eresult_ = 2;
                this.hcontent_ = -1L;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFileResponse_descriptor;
            }

            @Override
            public CMsgClientUFSShareFileResponse getDefaultInstanceForType() {
                return CMsgClientUFSShareFileResponse.getDefaultInstance();
            }

            @Override
            public CMsgClientUFSShareFileResponse build() {
                CMsgClientUFSShareFileResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CMsgClientUFSShareFileResponse buildPartial() {
                CMsgClientUFSShareFileResponse result = new CMsgClientUFSShareFileResponse(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(CMsgClientUFSShareFileResponse result) {
                int f_bitField0 = this.bitField0_;
                int from_bitField0 = 0;
                if ((f_bitField0 & 1) != 0) {
                    CMsgClientUFSShareFileResponse.setEresultField(result, this.eresult_);
                    from_bitField0 = 0 | 1;
                }
                if ((f_bitField0 & 2) != 0) {
                    CMsgClientUFSShareFileResponse.setHcontentField(result, this.hcontent_);
                    from_bitField0 |= 2;
                }
                CMsgClientUFSShareFileResponse.setBitField(result, CMsgClientUFSShareFileResponse.getBitField(result) | from_bitField0);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CMsgClientUFSShareFileResponse) {
                    return mergeFrom((CMsgClientUFSShareFileResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CMsgClientUFSShareFileResponse other) {
                if (other == CMsgClientUFSShareFileResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasEresult()) {
                    setEresult(other.getEresult());
                }
                if (other.hasHcontent()) {
                    setHcontent(other.getHcontent());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.eresult_ = input.readInt32();
                            this.bitField0_ |= 1;
                        } else if (tag == 17) {
                            this.hcontent_ = input.readFixed64();
                            this.bitField0_ |= 2;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            @Override
            public boolean hasEresult() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getEresult() {
                return this.eresult_;
            }

            public Builder setEresult(int value) {
                this.eresult_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearEresult() {
                this.bitField0_ &= ~1;
                this.eresult_ = 2;
                onChanged();
                return this;
            }

            @Override
            public boolean hasHcontent() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public long getHcontent() {
                return this.hcontent_;
            }

            public Builder setHcontent(long value) {
                this.hcontent_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearHcontent() {
                this.bitField0_ &= ~2;
                this.hcontent_ = -1L;
                onChanged();
                return this;
            }

        }

        public static CMsgClientUFSShareFileResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CMsgClientUFSShareFileResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<CMsgClientUFSShareFileResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public CMsgClientUFSShareFileResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "", CMsgClientUFSShareFileResponse.class.getName());
            DEFAULT_INSTANCE = new CMsgClientUFSShareFileResponse();
            PARSER = new AbstractParser<CMsgClientUFSShareFileResponse>() {
                @Override
                public CMsgClientUFSShareFileResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = CMsgClientUFSShareFileResponse.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        // Field access used by the builder when copying values into a built message
        public static int getBitField(CMsgClientUFSShareFileResponse response) {
            return response.bitField0_;
        }

        public static void setBitField(CMsgClientUFSShareFileResponse response, int bitField0) {
            response.bitField0_ = bitField0;
        }

        public static void setEresultField(CMsgClientUFSShareFileResponse response, int eresult) {
            response.eresult_ = eresult;
        }

        public static void setHcontentField(CMsgClientUFSShareFileResponse response, long hcontent) {
            response.hcontent_ = hcontent;
        }
    }

    public static final class CMsgClientUFSShareFile extends GeneratedMessage implements CMsgClientUFSShareFileOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final CMsgClientUFSShareFile DEFAULT_INSTANCE;
        private static final Parser<CMsgClientUFSShareFile> PARSER;
        private int bitField0_;
        public static final int APP_ID_FIELD_NUMBER = 1;
        private int appId_ = 0;
        public static final int FILE_NAME_FIELD_NUMBER = 2;
        private volatile Object fileName_ = "";
        private byte memoizedIsInitialized = -1;

        private CMsgClientUFSShareFile(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private CMsgClientUFSShareFile() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFile_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFile_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSShareFile.class, Builder.class);
        }

        @Override
        public boolean hasAppId() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getAppId() {
            return this.appId_;
        }

        @Override
        public boolean hasFileName() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public String getFileName() {
            Object ref = this.fileName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.fileName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getFileNameBytes() {
            Object ref = this.fileName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fileName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.appId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                GeneratedMessage.writeString(output, 2, this.fileName_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int i = 0;
            if ((this.bitField0_ & 1) != 0) {
                i = 0 + CodedOutputStream.computeUInt32Size(1, this.appId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                i += GeneratedMessage.computeStringSize(2, this.fileName_);
            }
            int size2 = i + getUnknownFields().getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CMsgClientUFSShareFile)) {
                return super.equals(obj);
            }
            CMsgClientUFSShareFile other = (CMsgClientUFSShareFile) obj;
            if (hasAppId() != other.hasAppId()) {
                return false;
            }
            if ((!hasAppId() || getAppId() == other.getAppId()) && hasFileName() == other.hasFileName()) {
                return (!hasFileName() || getFileName().equals(other.getFileName())) && getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasAppId()) {
                hash2 = (53 * ((37 * hash2) + 1)) + getAppId();
            }
            if (hasFileName()) {
                hash2 = (53 * ((37 * hash2) + 2)) + getFileName().hashCode();
            }
            int hash3 = (29 * hash2) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CMsgClientUFSShareFile parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSShareFile parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSShareFile parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSShareFile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSShareFile parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSShareFile parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSShareFile parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSShareFile parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSShareFile parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static CMsgClientUFSShareFile parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSShareFile parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSShareFile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CMsgClientUFSShareFile prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CMsgClientUFSShareFileOrBuilder {
            private int bitField0_;
            private int appId_;
            private Object fileName_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFile_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFile_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSShareFile.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.appId_ = 0;
                this.fileName_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSShareFile_descriptor;
            }

            @Override
            public CMsgClientUFSShareFile getDefaultInstanceForType() {
                return CMsgClientUFSShareFile.getDefaultInstance();
            }

            @Override
            public CMsgClientUFSShareFile build() {
                CMsgClientUFSShareFile result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CMsgClientUFSShareFile buildPartial() {
                CMsgClientUFSShareFile result = new CMsgClientUFSShareFile(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(CMsgClientUFSShareFile result) {
                int f_bitField0 = this.bitField0_;
                int i = 0;
                if ((f_bitField0 & 1) != 0) {
                    CMsgClientUFSShareFile.setAppIdField(result, this.appId_);
                    i = 0 | 1;
                }
                if ((f_bitField0 & 2) != 0) {
                    CMsgClientUFSShareFile.setFileNameField(result, this.fileName_);
                    i |= 2;
                }
                CMsgClientUFSShareFile.setBitField(result, CMsgClientUFSShareFile.getBitField(result) | i);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CMsgClientUFSShareFile) {
                    return mergeFrom((CMsgClientUFSShareFile) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CMsgClientUFSShareFile other) {
                if (other == CMsgClientUFSShareFile.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                if (other.hasFileName()) {
                    this.fileName_ = CMsgClientUFSShareFile.getFileNameField(other);
                    this.bitField0_ |= 2;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.appId_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            this.fileName_ = input.readBytes();
                            this.bitField0_ |= 2;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            @Override
            public boolean hasAppId() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getAppId() {
                return this.appId_;
            }

            public Builder setAppId(int value) {
                this.appId_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearAppId() {
                this.bitField0_ &= ~1;
                this.appId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFileName() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public String getFileName() {
                Object ref = this.fileName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.fileName_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getFileNameBytes() {
                Object ref = this.fileName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.fileName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setFileName(String value) {
                Objects.requireNonNull(value);
                this.fileName_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearFileName() {
                this.fileName_ = CMsgClientUFSShareFile.getDefaultInstance().getFileName();
                this.bitField0_ &= ~2;
                onChanged();
                return this;
            }

            public Builder setFileNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.fileName_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

        }

        public static CMsgClientUFSShareFile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CMsgClientUFSShareFile> parser() {
            return PARSER;
        }

        @Override
        public Parser<CMsgClientUFSShareFile> getParserForType() {
            return PARSER;
        }

        @Override
        public CMsgClientUFSShareFile getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "", CMsgClientUFSShareFile.class.getName());
            DEFAULT_INSTANCE = new CMsgClientUFSShareFile();
            PARSER = new AbstractParser<CMsgClientUFSShareFile>() {
                @Override
                public CMsgClientUFSShareFile parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = CMsgClientUFSShareFile.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        // Field access used by the builder when copying values between messages
        public static int getBitField(CMsgClientUFSShareFile file) {
            return file.bitField0_;
        }

        public static Object getFileNameField(CMsgClientUFSShareFile file) {
            return file.fileName_;
        }

        public static void setAppIdField(CMsgClientUFSShareFile file, int appId) {
            file.appId_ = appId;
        }

        public static void setBitField(CMsgClientUFSShareFile file, int bitField0) {
            file.bitField0_ = bitField0;
        }

        public static void setFileNameField(CMsgClientUFSShareFile file, Object fileName) {
            file.fileName_ = fileName;
        }
    }

    public static final class CMsgClientUFSGetSingleFileInfoResponse extends GeneratedMessage implements CMsgClientUFSGetSingleFileInfoResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final CMsgClientUFSGetSingleFileInfoResponse DEFAULT_INSTANCE;
        private static final Parser<CMsgClientUFSGetSingleFileInfoResponse> PARSER;
        private int bitField0_;
        public static final int ERESULT_FIELD_NUMBER = 1;
        private int eresult_ = 2;
        public static final int APP_ID_FIELD_NUMBER = 2;
        private int appId_ = 0;
        public static final int FILE_NAME_FIELD_NUMBER = 3;
        private volatile Object fileName_ = "";
        public static final int SHA_FILE_FIELD_NUMBER = 4;
        private ByteString shaFile_ = ByteString.EMPTY;
        public static final int TIME_STAMP_FIELD_NUMBER = 5;
        private long timeStamp_ = 0;
        public static final int RAW_FILE_SIZE_FIELD_NUMBER = 6;
        private int rawFileSize_ = 0;
        public static final int IS_EXPLICIT_DELETE_FIELD_NUMBER = 7;
        private boolean isExplicitDelete_ = false;
        private byte memoizedIsInitialized = -1;

        private CMsgClientUFSGetSingleFileInfoResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private CMsgClientUFSGetSingleFileInfoResponse() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfoResponse_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSGetSingleFileInfoResponse.class, Builder.class);
        }

        @Override
        public boolean hasEresult() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getEresult() {
            return this.eresult_;
        }

        @Override
        public boolean hasAppId() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int getAppId() {
            return this.appId_;
        }

        @Override
        public boolean hasFileName() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public String getFileName() {
            Object ref = this.fileName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.fileName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getFileNameBytes() {
            Object ref = this.fileName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fileName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasShaFile() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public ByteString getShaFile() {
            return this.shaFile_;
        }

        @Override
        public boolean hasTimeStamp() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public long getTimeStamp() {
            return this.timeStamp_;
        }

        @Override
        public boolean hasRawFileSize() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public int getRawFileSize() {
            return this.rawFileSize_;
        }

        @Override
        public boolean hasIsExplicitDelete() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public boolean getIsExplicitDelete() {
            return this.isExplicitDelete_;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.eresult_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeUInt32(2, this.appId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                GeneratedMessage.writeString(output, 3, this.fileName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeBytes(4, this.shaFile_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeUInt64(5, this.timeStamp_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.rawFileSize_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeBool(7, this.isExplicitDelete_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int i = 0;
            if ((this.bitField0_ & 1) != 0) {
                i = 0 + CodedOutputStream.computeInt32Size(1, this.eresult_);
            }
            if ((this.bitField0_ & 2) != 0) {
                i += CodedOutputStream.computeUInt32Size(2, this.appId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                i += GeneratedMessage.computeStringSize(3, this.fileName_);
            }
            if ((this.bitField0_ & 8) != 0) {
                i += CodedOutputStream.computeBytesSize(4, this.shaFile_);
            }
            if ((this.bitField0_ & 16) != 0) {
                i += CodedOutputStream.computeUInt64Size(5, this.timeStamp_);
            }
            if ((this.bitField0_ & 32) != 0) {
                i += CodedOutputStream.computeUInt32Size(6, this.rawFileSize_);
            }
            if ((this.bitField0_ & 64) != 0) {
                i += CodedOutputStream.computeBoolSize(7, this.isExplicitDelete_);
            }
            int size2 = i + getUnknownFields().getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CMsgClientUFSGetSingleFileInfoResponse)) {
                return super.equals(obj);
            }
            CMsgClientUFSGetSingleFileInfoResponse other = (CMsgClientUFSGetSingleFileInfoResponse) obj;
            if (hasEresult() != other.hasEresult()) {
                return false;
            }
            if ((hasEresult() && getEresult() != other.getEresult()) || hasAppId() != other.hasAppId()) {
                return false;
            }
            if ((hasAppId() && getAppId() != other.getAppId()) || hasFileName() != other.hasFileName()) {
                return false;
            }
            if ((hasFileName() && !getFileName().equals(other.getFileName())) || hasShaFile() != other.hasShaFile()) {
                return false;
            }
            if ((hasShaFile() && !getShaFile().equals(other.getShaFile())) || hasTimeStamp() != other.hasTimeStamp()) {
                return false;
            }
            if ((hasTimeStamp() && getTimeStamp() != other.getTimeStamp()) || hasRawFileSize() != other.hasRawFileSize()) {
                return false;
            }
            if ((!hasRawFileSize() || getRawFileSize() == other.getRawFileSize()) && hasIsExplicitDelete() == other.hasIsExplicitDelete()) {
                return (!hasIsExplicitDelete() || getIsExplicitDelete() == other.getIsExplicitDelete()) && getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasEresult()) {
                hash2 = (53 * ((37 * hash2) + 1)) + getEresult();
            }
            if (hasAppId()) {
                hash2 = (53 * ((37 * hash2) + 2)) + getAppId();
            }
            if (hasFileName()) {
                hash2 = (53 * ((37 * hash2) + 3)) + getFileName().hashCode();
            }
            if (hasShaFile()) {
                hash2 = (53 * ((37 * hash2) + 4)) + getShaFile().hashCode();
            }
            if (hasTimeStamp()) {
                hash2 = (53 * ((37 * hash2) + 5)) + Internal.hashLong(getTimeStamp());
            }
            if (hasRawFileSize()) {
                hash2 = (53 * ((37 * hash2) + 6)) + getRawFileSize();
            }
            if (hasIsExplicitDelete()) {
                hash2 = (53 * ((37 * hash2) + 7)) + Internal.hashBoolean(getIsExplicitDelete());
            }
            int hash3 = (29 * hash2) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetSingleFileInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CMsgClientUFSGetSingleFileInfoResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CMsgClientUFSGetSingleFileInfoResponseOrBuilder {
            private int bitField0_;
            private int eresult_ = 2;
            private int appId_;
            private Object fileName_ = "";
            private ByteString shaFile_ = ByteString.EMPTY;
            private long timeStamp_;
            private int rawFileSize_;
            private boolean isExplicitDelete_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfoResponse_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSGetSingleFileInfoResponse.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.eresult_ = 2;
                this.appId_ = 0;
                this.fileName_ = "";
                this.shaFile_ = ByteString.EMPTY;
                this.timeStamp_ = 0;
                this.rawFileSize_ = 0;
                this.isExplicitDelete_ = false;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfoResponse_descriptor;
            }

            @Override
            public CMsgClientUFSGetSingleFileInfoResponse getDefaultInstanceForType() {
                return CMsgClientUFSGetSingleFileInfoResponse.getDefaultInstance();
            }

            @Override
            public CMsgClientUFSGetSingleFileInfoResponse build() {
                CMsgClientUFSGetSingleFileInfoResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CMsgClientUFSGetSingleFileInfoResponse buildPartial() {
                CMsgClientUFSGetSingleFileInfoResponse result = new CMsgClientUFSGetSingleFileInfoResponse(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(CMsgClientUFSGetSingleFileInfoResponse result) {
                int f_bitField0 = this.bitField0_;
                int from_bitField0 = 0;
                if ((f_bitField0 & 1) != 0) {
                    CMsgClientUFSGetSingleFileInfoResponse.setEresultField(result, this.eresult_);
                    from_bitField0 = 0 | 1;
                }
                if ((f_bitField0 & 2) != 0) {
                    CMsgClientUFSGetSingleFileInfoResponse.setAppIdField(result, this.appId_);
                    from_bitField0 |= 2;
                }
                if ((f_bitField0 & 4) != 0) {
                    CMsgClientUFSGetSingleFileInfoResponse.setFileNameField(result, this.fileName_);
                    from_bitField0 |= 4;
                }
                if ((f_bitField0 & 8) != 0) {
                    CMsgClientUFSGetSingleFileInfoResponse.setShaFileField(result, this.shaFile_);
                    from_bitField0 |= 8;
                }
                if ((f_bitField0 & 16) != 0) {
                    CMsgClientUFSGetSingleFileInfoResponse.setTimeStampField(result, this.timeStamp_);
                    from_bitField0 |= 16;
                }
                if ((f_bitField0 & 32) != 0) {
                    CMsgClientUFSGetSingleFileInfoResponse.setRawFileSizeField(result, this.rawFileSize_);
                    from_bitField0 |= 32;
                }
                if ((f_bitField0 & 64) != 0) {
                    CMsgClientUFSGetSingleFileInfoResponse.setIsExplicitDeleteField(result, this.isExplicitDelete_);
                    from_bitField0 |= 64;
                }
                CMsgClientUFSGetSingleFileInfoResponse.setBitField(result, CMsgClientUFSGetSingleFileInfoResponse.getBitField(result) | from_bitField0);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CMsgClientUFSGetSingleFileInfoResponse) {
                    return mergeFrom((CMsgClientUFSGetSingleFileInfoResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CMsgClientUFSGetSingleFileInfoResponse other) {
                if (other == CMsgClientUFSGetSingleFileInfoResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasEresult()) {
                    setEresult(other.getEresult());
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                if (other.hasFileName()) {
                    this.fileName_ = CMsgClientUFSGetSingleFileInfoResponse.getFileNameField(other);
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (other.hasShaFile()) {
                    setShaFile(other.getShaFile());
                }
                if (other.hasTimeStamp()) {
                    setTimeStamp(other.getTimeStamp());
                }
                if (other.hasRawFileSize()) {
                    setRawFileSize(other.getRawFileSize());
                }
                if (other.hasIsExplicitDelete()) {
                    setIsExplicitDelete(other.getIsExplicitDelete());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.eresult_ = input.readInt32();
                            this.bitField0_ |= 1;
                        } else if (tag == 16) {
                            this.appId_ = input.readUInt32();
                            this.bitField0_ |= 2;
                        } else if (tag == 26) {
                            this.fileName_ = input.readBytes();
                            this.bitField0_ |= 4;
                        } else if (tag == 34) {
                            this.shaFile_ = input.readBytes();
                            this.bitField0_ |= 8;
                        } else if (tag == 40) {
                            this.timeStamp_ = input.readUInt64();
                            this.bitField0_ |= 16;
                        } else if (tag == 48) {
                            this.rawFileSize_ = input.readUInt32();
                            this.bitField0_ |= 32;
                        } else if (tag == 56) {
                            this.isExplicitDelete_ = input.readBool();
                            this.bitField0_ |= 64;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            @Override
            public boolean hasEresult() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getEresult() {
                return this.eresult_;
            }

            public Builder setEresult(int value) {
                this.eresult_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearEresult() {
                this.bitField0_ &= ~1;
                this.eresult_ = 2;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAppId() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public int getAppId() {
                return this.appId_;
            }

            public Builder setAppId(int value) {
                this.appId_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearAppId() {
                this.bitField0_ &= ~2;
                this.appId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFileName() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public String getFileName() {
                Object ref = this.fileName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.fileName_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getFileNameBytes() {
                Object ref = this.fileName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.fileName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setFileName(String value) {
                Objects.requireNonNull(value);
                this.fileName_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder clearFileName() {
                this.fileName_ = CMsgClientUFSGetSingleFileInfoResponse.getDefaultInstance().getFileName();
                this.bitField0_ &= ~4;
                onChanged();
                return this;
            }

            public Builder setFileNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.fileName_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            @Override
            public boolean hasShaFile() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public ByteString getShaFile() {
                return this.shaFile_;
            }

            public Builder setShaFile(ByteString value) {
                Objects.requireNonNull(value);
                this.shaFile_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder clearShaFile() {
                this.bitField0_ &= ~8;
                this.shaFile_ = CMsgClientUFSGetSingleFileInfoResponse.getDefaultInstance().getShaFile();
                onChanged();
                return this;
            }

            @Override
            public boolean hasTimeStamp() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public long getTimeStamp() {
                return this.timeStamp_;
            }

            public Builder setTimeStamp(long value) {
                this.timeStamp_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder clearTimeStamp() {
                this.bitField0_ &= ~16;
                this.timeStamp_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRawFileSize() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public int getRawFileSize() {
                return this.rawFileSize_;
            }

            public Builder setRawFileSize(int value) {
                this.rawFileSize_ = value;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public Builder clearRawFileSize() {
                this.bitField0_ &= ~32;
                this.rawFileSize_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIsExplicitDelete() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public boolean getIsExplicitDelete() {
                return this.isExplicitDelete_;
            }

            public Builder setIsExplicitDelete(boolean value) {
                this.isExplicitDelete_ = value;
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public Builder clearIsExplicitDelete() {
                this.bitField0_ &= ~64;
                this.isExplicitDelete_ = false;
                onChanged();
                return this;
            }

        }

        public static CMsgClientUFSGetSingleFileInfoResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CMsgClientUFSGetSingleFileInfoResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<CMsgClientUFSGetSingleFileInfoResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public CMsgClientUFSGetSingleFileInfoResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "", CMsgClientUFSGetSingleFileInfoResponse.class.getName());
            DEFAULT_INSTANCE = new CMsgClientUFSGetSingleFileInfoResponse();
            PARSER = new AbstractParser<CMsgClientUFSGetSingleFileInfoResponse>() {
                @Override
                public CMsgClientUFSGetSingleFileInfoResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = CMsgClientUFSGetSingleFileInfoResponse.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        // Field access used by the builder when copying values between messages
        public static int getBitField(CMsgClientUFSGetSingleFileInfoResponse response) {
            return response.bitField0_;
        }

        public static Object getFileNameField(CMsgClientUFSGetSingleFileInfoResponse response) {
            return response.fileName_;
        }

        public static void setAppIdField(CMsgClientUFSGetSingleFileInfoResponse response, int appId) {
            response.appId_ = appId;
        }

        public static void setBitField(CMsgClientUFSGetSingleFileInfoResponse response, int bitField0) {
            response.bitField0_ = bitField0;
        }

        public static void setEresultField(CMsgClientUFSGetSingleFileInfoResponse response, int eresult) {
            response.eresult_ = eresult;
        }

        public static void setFileNameField(CMsgClientUFSGetSingleFileInfoResponse response, Object fileName) {
            response.fileName_ = fileName;
        }

        public static void setIsExplicitDeleteField(CMsgClientUFSGetSingleFileInfoResponse response, boolean isExplicitDelete) {
            response.isExplicitDelete_ = isExplicitDelete;
        }

        public static void setRawFileSizeField(CMsgClientUFSGetSingleFileInfoResponse response, int rawFileSize) {
            response.rawFileSize_ = rawFileSize;
        }

        public static void setShaFileField(CMsgClientUFSGetSingleFileInfoResponse response, ByteString shaFile) {
            response.shaFile_ = shaFile;
        }

        public static void setTimeStampField(CMsgClientUFSGetSingleFileInfoResponse response, long timeStamp) {
            response.timeStamp_ = timeStamp;
        }
    }

    public static final class CMsgClientUFSGetSingleFileInfo extends GeneratedMessage implements CMsgClientUFSGetSingleFileInfoOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final CMsgClientUFSGetSingleFileInfo DEFAULT_INSTANCE;
        private static final Parser<CMsgClientUFSGetSingleFileInfo> PARSER;
        private int bitField0_;
        public static final int APP_ID_FIELD_NUMBER = 1;
        private int appId_ = 0;
        public static final int FILE_NAME_FIELD_NUMBER = 2;
        private volatile Object fileName_ = "";
        private byte memoizedIsInitialized = -1;

        private CMsgClientUFSGetSingleFileInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private CMsgClientUFSGetSingleFileInfo() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfo_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSGetSingleFileInfo.class, Builder.class);
        }

        @Override
        public boolean hasAppId() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getAppId() {
            return this.appId_;
        }

        @Override
        public boolean hasFileName() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public String getFileName() {
            Object ref = this.fileName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.fileName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getFileNameBytes() {
            Object ref = this.fileName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fileName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeUInt32(1, this.appId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                GeneratedMessage.writeString(output, 2, this.fileName_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int i = 0;
            if ((this.bitField0_ & 1) != 0) {
                i = 0 + CodedOutputStream.computeUInt32Size(1, this.appId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                i += GeneratedMessage.computeStringSize(2, this.fileName_);
            }
            int size2 = i + getUnknownFields().getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CMsgClientUFSGetSingleFileInfo)) {
                return super.equals(obj);
            }
            CMsgClientUFSGetSingleFileInfo other = (CMsgClientUFSGetSingleFileInfo) obj;
            if (hasAppId() != other.hasAppId()) {
                return false;
            }
            if ((!hasAppId() || getAppId() == other.getAppId()) && hasFileName() == other.hasFileName()) {
                return (!hasFileName() || getFileName().equals(other.getFileName())) && getUnknownFields().equals(other.getUnknownFields());
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasAppId()) {
                hash2 = (53 * ((37 * hash2) + 1)) + getAppId();
            }
            if (hasFileName()) {
                hash2 = (53 * ((37 * hash2) + 2)) + getFileName().hashCode();
            }
            int hash3 = (29 * hash2) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetSingleFileInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetSingleFileInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CMsgClientUFSGetSingleFileInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CMsgClientUFSGetSingleFileInfoOrBuilder {
            private int bitField0_;
            private int appId_;
            private Object fileName_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfo_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSGetSingleFileInfo.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.appId_ = 0;
                this.fileName_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetSingleFileInfo_descriptor;
            }

            @Override
            public CMsgClientUFSGetSingleFileInfo getDefaultInstanceForType() {
                return CMsgClientUFSGetSingleFileInfo.getDefaultInstance();
            }

            @Override
            public CMsgClientUFSGetSingleFileInfo build() {
                CMsgClientUFSGetSingleFileInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CMsgClientUFSGetSingleFileInfo buildPartial() {
                CMsgClientUFSGetSingleFileInfo result = new CMsgClientUFSGetSingleFileInfo(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(CMsgClientUFSGetSingleFileInfo result) {
                int f_bitField0 = this.bitField0_;
                int i = 0;
                if ((f_bitField0 & 1) != 0) {
                    CMsgClientUFSGetSingleFileInfo.setAppIdField(result, this.appId_);
                    i = 0 | 1;
                }
                if ((f_bitField0 & 2) != 0) {
                    CMsgClientUFSGetSingleFileInfo.setFileNameField(result, this.fileName_);
                    i |= 2;
                }
                CMsgClientUFSGetSingleFileInfo.setBitField(result, CMsgClientUFSGetSingleFileInfo.getBitField(result) | i);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CMsgClientUFSGetSingleFileInfo) {
                    return mergeFrom((CMsgClientUFSGetSingleFileInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CMsgClientUFSGetSingleFileInfo other) {
                if (other == CMsgClientUFSGetSingleFileInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                if (other.hasFileName()) {
                    this.fileName_ = CMsgClientUFSGetSingleFileInfo.getFileNameField(other);
                    this.bitField0_ |= 2;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.appId_ = input.readUInt32();
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            this.fileName_ = input.readBytes();
                            this.bitField0_ |= 2;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            @Override
            public boolean hasAppId() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getAppId() {
                return this.appId_;
            }

            public Builder setAppId(int value) {
                this.appId_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearAppId() {
                this.bitField0_ &= ~1;
                this.appId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFileName() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public String getFileName() {
                Object ref = this.fileName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.fileName_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getFileNameBytes() {
                Object ref = this.fileName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.fileName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setFileName(String value) {
                Objects.requireNonNull(value);
                this.fileName_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearFileName() {
                this.fileName_ = CMsgClientUFSGetSingleFileInfo.getDefaultInstance().getFileName();
                this.bitField0_ &= ~2;
                onChanged();
                return this;
            }

            public Builder setFileNameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.fileName_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

        }

        public static CMsgClientUFSGetSingleFileInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CMsgClientUFSGetSingleFileInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<CMsgClientUFSGetSingleFileInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public CMsgClientUFSGetSingleFileInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "", CMsgClientUFSGetSingleFileInfo.class.getName());
            DEFAULT_INSTANCE = new CMsgClientUFSGetSingleFileInfo();
            PARSER = new AbstractParser<CMsgClientUFSGetSingleFileInfo>() {
                @Override
                public CMsgClientUFSGetSingleFileInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = CMsgClientUFSGetSingleFileInfo.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        // Field access used by the builder when copying values between messages
        public static int getBitField(CMsgClientUFSGetSingleFileInfo info) {
            return info.bitField0_;
        }

        public static Object getFileNameField(CMsgClientUFSGetSingleFileInfo info) {
            return info.fileName_;
        }

        public static void setAppIdField(CMsgClientUFSGetSingleFileInfo info, int appId) {
            info.appId_ = appId;
        }

        public static void setBitField(CMsgClientUFSGetSingleFileInfo info, int bitField0) {
            info.bitField0_ = bitField0;
        }

        public static void setFileNameField(CMsgClientUFSGetSingleFileInfo info, Object fileName) {
            info.fileName_ = fileName;
        }
    }

    public static final class CMsgClientUFSGetUGCDetailsResponse extends GeneratedMessage implements CMsgClientUFSGetUGCDetailsResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final CMsgClientUFSGetUGCDetailsResponse DEFAULT_INSTANCE;
        private static final Parser<CMsgClientUFSGetUGCDetailsResponse> PARSER;
        private int bitField0_;
        public static final int ERESULT_FIELD_NUMBER = 1;
        private int eresult_ = 2;
        public static final int URL_FIELD_NUMBER = 2;
        private volatile Object url_ = "";
        public static final int APP_ID_FIELD_NUMBER = 3;
        private int appId_ = 0;
        public static final int FILENAME_FIELD_NUMBER = 4;
        private volatile Object filename_ = "";
        public static final int STEAMID_CREATOR_FIELD_NUMBER = 5;
        private long steamidCreator_ = 0;
        public static final int FILE_SIZE_FIELD_NUMBER = 6;
        private int fileSize_ = 0;
        public static final int COMPRESSED_FILE_SIZE_FIELD_NUMBER = 7;
        private int compressedFileSize_ = 0;
        public static final int RANGECHECK_HOST_FIELD_NUMBER = 8;
        private volatile Object rangecheckHost_ = "";
        public static final int FILE_ENCODED_SHA1_FIELD_NUMBER = 9;
        private volatile Object fileEncodedSha1_ = "";
        private byte memoizedIsInitialized = -1;

        private CMsgClientUFSGetUGCDetailsResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private CMsgClientUFSGetUGCDetailsResponse() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetailsResponse_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetailsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSGetUGCDetailsResponse.class, Builder.class);
        }

        @Override
        public boolean hasEresult() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getEresult() {
            return this.eresult_;
        }

        @Override
        public boolean hasUrl() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public String getUrl() {
            Object ref = this.url_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.url_ = s;
            }
            return s;
        }

        @Override
        public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.url_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasAppId() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public int getAppId() {
            return this.appId_;
        }

        @Override
        public boolean hasFilename() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public String getFilename() {
            Object ref = this.filename_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.filename_ = s;
            }
            return s;
        }

        @Override
        public ByteString getFilenameBytes() {
            Object ref = this.filename_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.filename_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasSteamidCreator() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public long getSteamidCreator() {
            return this.steamidCreator_;
        }

        @Override
        public boolean hasFileSize() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public int getFileSize() {
            return this.fileSize_;
        }

        @Override
        public boolean hasCompressedFileSize() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public int getCompressedFileSize() {
            return this.compressedFileSize_;
        }

        @Override
        public boolean hasRangecheckHost() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public String getRangecheckHost() {
            Object ref = this.rangecheckHost_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.rangecheckHost_ = s;
            }
            return s;
        }

        @Override
        public ByteString getRangecheckHostBytes() {
            Object ref = this.rangecheckHost_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.rangecheckHost_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean hasFileEncodedSha1() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public String getFileEncodedSha1() {
            Object ref = this.fileEncodedSha1_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.fileEncodedSha1_ = s;
            }
            return s;
        }

        @Override
        public ByteString getFileEncodedSha1Bytes() {
            Object ref = this.fileEncodedSha1_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.fileEncodedSha1_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.eresult_);
            }
            if ((this.bitField0_ & 2) != 0) {
                GeneratedMessage.writeString(output, 2, this.url_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeUInt32(3, this.appId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                GeneratedMessage.writeString(output, 4, this.filename_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeFixed64(5, this.steamidCreator_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeUInt32(6, this.fileSize_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeUInt32(7, this.compressedFileSize_);
            }
            if ((this.bitField0_ & 128) != 0) {
                GeneratedMessage.writeString(output, 8, this.rangecheckHost_);
            }
            if ((this.bitField0_ & 256) != 0) {
                GeneratedMessage.writeString(output, 9, this.fileEncodedSha1_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int i = 0;
            if ((this.bitField0_ & 1) != 0) {
                i = 0 + CodedOutputStream.computeInt32Size(1, this.eresult_);
            }
            if ((this.bitField0_ & 2) != 0) {
                i += GeneratedMessage.computeStringSize(2, this.url_);
            }
            if ((this.bitField0_ & 4) != 0) {
                i += CodedOutputStream.computeUInt32Size(3, this.appId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                i += GeneratedMessage.computeStringSize(4, this.filename_);
            }
            if ((this.bitField0_ & 16) != 0) {
                i += CodedOutputStream.computeFixed64Size(5, this.steamidCreator_);
            }
            if ((this.bitField0_ & 32) != 0) {
                i += CodedOutputStream.computeUInt32Size(6, this.fileSize_);
            }
            if ((this.bitField0_ & 64) != 0) {
                i += CodedOutputStream.computeUInt32Size(7, this.compressedFileSize_);
            }
            if ((this.bitField0_ & 128) != 0) {
                i += GeneratedMessage.computeStringSize(8, this.rangecheckHost_);
            }
            if ((this.bitField0_ & 256) != 0) {
                i += GeneratedMessage.computeStringSize(9, this.fileEncodedSha1_);
            }
            int size2 = i + getUnknownFields().getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CMsgClientUFSGetUGCDetailsResponse)) {
                return super.equals(obj);
            }
            CMsgClientUFSGetUGCDetailsResponse other = (CMsgClientUFSGetUGCDetailsResponse) obj;
            if (hasEresult() != other.hasEresult()) {
                return false;
            }
            if ((hasEresult() && getEresult() != other.getEresult()) || hasUrl() != other.hasUrl()) {
                return false;
            }
            if ((hasUrl() && !getUrl().equals(other.getUrl())) || hasAppId() != other.hasAppId()) {
                return false;
            }
            if ((hasAppId() && getAppId() != other.getAppId()) || hasFilename() != other.hasFilename()) {
                return false;
            }
            if ((hasFilename() && !getFilename().equals(other.getFilename())) || hasSteamidCreator() != other.hasSteamidCreator()) {
                return false;
            }
            if ((hasSteamidCreator() && getSteamidCreator() != other.getSteamidCreator()) || hasFileSize() != other.hasFileSize()) {
                return false;
            }
            if ((hasFileSize() && getFileSize() != other.getFileSize()) || hasCompressedFileSize() != other.hasCompressedFileSize()) {
                return false;
            }
            if ((hasCompressedFileSize() && getCompressedFileSize() != other.getCompressedFileSize()) || hasRangecheckHost() != other.hasRangecheckHost()) {
                return false;
            }
            if ((hasRangecheckHost() && !getRangecheckHost().equals(other.getRangecheckHost())) || hasFileEncodedSha1() != other.hasFileEncodedSha1()) {
                return false;
            }
            return (!hasFileEncodedSha1() || getFileEncodedSha1().equals(other.getFileEncodedSha1())) && getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasEresult()) {
                hash2 = (53 * ((37 * hash2) + 1)) + getEresult();
            }
            if (hasUrl()) {
                hash2 = (53 * ((37 * hash2) + 2)) + getUrl().hashCode();
            }
            if (hasAppId()) {
                hash2 = (53 * ((37 * hash2) + 3)) + getAppId();
            }
            if (hasFilename()) {
                hash2 = (53 * ((37 * hash2) + 4)) + getFilename().hashCode();
            }
            if (hasSteamidCreator()) {
                hash2 = (53 * ((37 * hash2) + 5)) + Internal.hashLong(getSteamidCreator());
            }
            if (hasFileSize()) {
                hash2 = (53 * ((37 * hash2) + 6)) + getFileSize();
            }
            if (hasCompressedFileSize()) {
                hash2 = (53 * ((37 * hash2) + 7)) + getCompressedFileSize();
            }
            if (hasRangecheckHost()) {
                hash2 = (53 * ((37 * hash2) + 8)) + getRangecheckHost().hashCode();
            }
            if (hasFileEncodedSha1()) {
                hash2 = (53 * ((37 * hash2) + 9)) + getFileEncodedSha1().hashCode();
            }
            int hash3 = (29 * hash2) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetUGCDetailsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CMsgClientUFSGetUGCDetailsResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CMsgClientUFSGetUGCDetailsResponseOrBuilder {
            private int bitField0_;
            private int eresult_ = 2;
            private Object url_ = "";
            private int appId_;
            private Object filename_ = "";
            private long steamidCreator_;
            private int fileSize_;
            private int compressedFileSize_;
            private Object rangecheckHost_ = "";
            private Object fileEncodedSha1_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetailsResponse_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetailsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSGetUGCDetailsResponse.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.eresult_ = 2;
                this.url_ = "";
                this.appId_ = 0;
                this.filename_ = "";
                this.steamidCreator_ = 0;
                this.fileSize_ = 0;
                this.compressedFileSize_ = 0;
                this.rangecheckHost_ = "";
                this.fileEncodedSha1_ = "";
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetailsResponse_descriptor;
            }

            @Override
            public CMsgClientUFSGetUGCDetailsResponse getDefaultInstanceForType() {
                return CMsgClientUFSGetUGCDetailsResponse.getDefaultInstance();
            }

            @Override
            public CMsgClientUFSGetUGCDetailsResponse build() {
                CMsgClientUFSGetUGCDetailsResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CMsgClientUFSGetUGCDetailsResponse buildPartial() {
                CMsgClientUFSGetUGCDetailsResponse result = new CMsgClientUFSGetUGCDetailsResponse(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(CMsgClientUFSGetUGCDetailsResponse result) {
                int f_bitField0 = this.bitField0_;
                int from_bitField0 = 0;
                if ((f_bitField0 & 1) != 0) {
                    CMsgClientUFSGetUGCDetailsResponse.setEresultField(result, this.eresult_);
                    from_bitField0 = 0 | 1;
                }
                if ((f_bitField0 & 2) != 0) {
                    CMsgClientUFSGetUGCDetailsResponse.setUrlField(result, this.url_);
                    from_bitField0 |= 2;
                }
                if ((f_bitField0 & 4) != 0) {
                    CMsgClientUFSGetUGCDetailsResponse.setAppIdField(result, this.appId_);
                    from_bitField0 |= 4;
                }
                if ((f_bitField0 & 8) != 0) {
                    CMsgClientUFSGetUGCDetailsResponse.setFilenameField(result, this.filename_);
                    from_bitField0 |= 8;
                }
                if ((f_bitField0 & 16) != 0) {
                    CMsgClientUFSGetUGCDetailsResponse.setSteamidCreatorField(result, this.steamidCreator_);
                    from_bitField0 |= 16;
                }
                if ((f_bitField0 & 32) != 0) {
                    CMsgClientUFSGetUGCDetailsResponse.setFileSizeField(result, this.fileSize_);
                    from_bitField0 |= 32;
                }
                if ((f_bitField0 & 64) != 0) {
                    CMsgClientUFSGetUGCDetailsResponse.setCompressedFileSizeField(result, this.compressedFileSize_);
                    from_bitField0 |= 64;
                }
                if ((f_bitField0 & 128) != 0) {
                    CMsgClientUFSGetUGCDetailsResponse.setRangecheckHostField(result, this.rangecheckHost_);
                    from_bitField0 |= 128;
                }
                if ((f_bitField0 & 256) != 0) {
                    CMsgClientUFSGetUGCDetailsResponse.setFileEncodedSha1Field(result, this.fileEncodedSha1_);
                    from_bitField0 |= 256;
                }
                CMsgClientUFSGetUGCDetailsResponse.setBitField(result, CMsgClientUFSGetUGCDetailsResponse.getBitField(result) | from_bitField0);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CMsgClientUFSGetUGCDetailsResponse) {
                    return mergeFrom((CMsgClientUFSGetUGCDetailsResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CMsgClientUFSGetUGCDetailsResponse other) {
                if (other == CMsgClientUFSGetUGCDetailsResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasEresult()) {
                    setEresult(other.getEresult());
                }
                if (other.hasUrl()) {
                    this.url_ = CMsgClientUFSGetUGCDetailsResponse.getUrlField(other);
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                if (other.hasFilename()) {
                    this.filename_ = CMsgClientUFSGetUGCDetailsResponse.getFilenameField(other);
                    this.bitField0_ |= 8;
                    onChanged();
                }
                if (other.hasSteamidCreator()) {
                    setSteamidCreator(other.getSteamidCreator());
                }
                if (other.hasFileSize()) {
                    setFileSize(other.getFileSize());
                }
                if (other.hasCompressedFileSize()) {
                    setCompressedFileSize(other.getCompressedFileSize());
                }
                if (other.hasRangecheckHost()) {
                    this.rangecheckHost_ = CMsgClientUFSGetUGCDetailsResponse.getRangecheckHostField(other);
                    this.bitField0_ |= 128;
                    onChanged();
                }
                if (other.hasFileEncodedSha1()) {
                    this.fileEncodedSha1_ = CMsgClientUFSGetUGCDetailsResponse.getFileEncodedSha1Field(other);
                    this.bitField0_ |= 256;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.eresult_ = input.readInt32();
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            this.url_ = input.readBytes();
                            this.bitField0_ |= 2;
                        } else if (tag == 24) {
                            this.appId_ = input.readUInt32();
                            this.bitField0_ |= 4;
                        } else if (tag == 34) {
                            this.filename_ = input.readBytes();
                            this.bitField0_ |= 8;
                        } else if (tag == 41) {
                            this.steamidCreator_ = input.readFixed64();
                            this.bitField0_ |= 16;
                        } else if (tag == 48) {
                            this.fileSize_ = input.readUInt32();
                            this.bitField0_ |= 32;
                        } else if (tag == 56) {
                            this.compressedFileSize_ = input.readUInt32();
                            this.bitField0_ |= 64;
                        } else if (tag == 66) {
                            this.rangecheckHost_ = input.readBytes();
                            this.bitField0_ |= 128;
                        } else if (tag == 74) {
                            this.fileEncodedSha1_ = input.readBytes();
                            this.bitField0_ |= 256;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            @Override
            public boolean hasEresult() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getEresult() {
                return this.eresult_;
            }

            public Builder setEresult(int value) {
                this.eresult_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearEresult() {
                this.bitField0_ &= ~1;
                this.eresult_ = 2;
                onChanged();
                return this;
            }

            @Override
            public boolean hasUrl() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public String getUrl() {
                Object ref = this.url_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.url_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getUrlBytes() {
                Object ref = this.url_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.url_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setUrl(String value) {
                Objects.requireNonNull(value);
                this.url_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearUrl() {
                this.url_ = CMsgClientUFSGetUGCDetailsResponse.getDefaultInstance().getUrl();
                this.bitField0_ &= ~2;
                onChanged();
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.url_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAppId() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public int getAppId() {
                return this.appId_;
            }

            public Builder setAppId(int value) {
                this.appId_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder clearAppId() {
                this.bitField0_ &= ~4;
                this.appId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFilename() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public String getFilename() {
                Object ref = this.filename_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.filename_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getFilenameBytes() {
                Object ref = this.filename_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.filename_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setFilename(String value) {
                Objects.requireNonNull(value);
                this.filename_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder clearFilename() {
                this.filename_ = CMsgClientUFSGetUGCDetailsResponse.getDefaultInstance().getFilename();
                this.bitField0_ &= ~8;
                onChanged();
                return this;
            }

            public Builder setFilenameBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.filename_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSteamidCreator() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public long getSteamidCreator() {
                return this.steamidCreator_;
            }

            public Builder setSteamidCreator(long value) {
                this.steamidCreator_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder clearSteamidCreator() {
                this.bitField0_ &= ~16;
                this.steamidCreator_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFileSize() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public int getFileSize() {
                return this.fileSize_;
            }

            public Builder setFileSize(int value) {
                this.fileSize_ = value;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public Builder clearFileSize() {
                this.bitField0_ &= ~32;
                this.fileSize_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasCompressedFileSize() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public int getCompressedFileSize() {
                return this.compressedFileSize_;
            }

            public Builder setCompressedFileSize(int value) {
                this.compressedFileSize_ = value;
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public Builder clearCompressedFileSize() {
                this.bitField0_ &= ~64;
                this.compressedFileSize_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRangecheckHost() {
                return (this.bitField0_ & 128) != 0;
            }

            @Override
            public String getRangecheckHost() {
                Object ref = this.rangecheckHost_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.rangecheckHost_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getRangecheckHostBytes() {
                Object ref = this.rangecheckHost_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.rangecheckHost_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setRangecheckHost(String value) {
                Objects.requireNonNull(value);
                this.rangecheckHost_ = value;
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            public Builder clearRangecheckHost() {
                this.rangecheckHost_ = CMsgClientUFSGetUGCDetailsResponse.getDefaultInstance().getRangecheckHost();
                this.bitField0_ &= ~128;
                onChanged();
                return this;
            }

            public Builder setRangecheckHostBytes(ByteString value) {
                Objects.requireNonNull(value);
                this.rangecheckHost_ = value;
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFileEncodedSha1() {
                return (this.bitField0_ & 256) != 0;
            }

            @Override
            public String getFileEncodedSha1() {
                Object ref = this.fileEncodedSha1_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.fileEncodedSha1_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getFileEncodedSha1Bytes() {
                Object ref = this.fileEncodedSha1_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.fileEncodedSha1_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setFileEncodedSha1(String value) {
                Objects.requireNonNull(value);
                this.fileEncodedSha1_ = value;
                this.bitField0_ |= 256;
                onChanged();
                return this;
            }

            public Builder clearFileEncodedSha1() {
                this.fileEncodedSha1_ = CMsgClientUFSGetUGCDetailsResponse.getDefaultInstance().getFileEncodedSha1();
                this.bitField0_ &= ~256;
                onChanged();
                return this;
            }

            public Builder setFileEncodedSha1Bytes(ByteString value) {
                Objects.requireNonNull(value);
                this.fileEncodedSha1_ = value;
                this.bitField0_ |= 256;
                onChanged();
                return this;
            }

        }

        public static CMsgClientUFSGetUGCDetailsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CMsgClientUFSGetUGCDetailsResponse> parser() {
            return PARSER;
        }

        @Override
        public Parser<CMsgClientUFSGetUGCDetailsResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public CMsgClientUFSGetUGCDetailsResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "", CMsgClientUFSGetUGCDetailsResponse.class.getName());
            DEFAULT_INSTANCE = new CMsgClientUFSGetUGCDetailsResponse();
            PARSER = new AbstractParser<CMsgClientUFSGetUGCDetailsResponse>() {
                @Override
                public CMsgClientUFSGetUGCDetailsResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = CMsgClientUFSGetUGCDetailsResponse.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        // Field access used by the builder when copying values between messages
        public static int getBitField(CMsgClientUFSGetUGCDetailsResponse response) {
            return response.bitField0_;
        }

        public static Object getFileEncodedSha1Field(CMsgClientUFSGetUGCDetailsResponse response) {
            return response.fileEncodedSha1_;
        }

        public static Object getFilenameField(CMsgClientUFSGetUGCDetailsResponse response) {
            return response.filename_;
        }

        public static Object getRangecheckHostField(CMsgClientUFSGetUGCDetailsResponse response) {
            return response.rangecheckHost_;
        }

        public static Object getUrlField(CMsgClientUFSGetUGCDetailsResponse response) {
            return response.url_;
        }

        public static void setAppIdField(CMsgClientUFSGetUGCDetailsResponse response, int appId) {
            response.appId_ = appId;
        }

        public static void setBitField(CMsgClientUFSGetUGCDetailsResponse response, int bitField0) {
            response.bitField0_ = bitField0;
        }

        public static void setCompressedFileSizeField(CMsgClientUFSGetUGCDetailsResponse response, int compressedFileSize) {
            response.compressedFileSize_ = compressedFileSize;
        }

        public static void setEresultField(CMsgClientUFSGetUGCDetailsResponse response, int eresult) {
            response.eresult_ = eresult;
        }

        public static void setFileEncodedSha1Field(CMsgClientUFSGetUGCDetailsResponse response, Object fileEncodedSha1) {
            response.fileEncodedSha1_ = fileEncodedSha1;
        }

        public static void setFileSizeField(CMsgClientUFSGetUGCDetailsResponse response, int fileSize) {
            response.fileSize_ = fileSize;
        }

        public static void setFilenameField(CMsgClientUFSGetUGCDetailsResponse response, Object filename) {
            response.filename_ = filename;
        }

        public static void setRangecheckHostField(CMsgClientUFSGetUGCDetailsResponse response, Object rangecheckHost) {
            response.rangecheckHost_ = rangecheckHost;
        }

        public static void setSteamidCreatorField(CMsgClientUFSGetUGCDetailsResponse response, long steamidCreator) {
            response.steamidCreator_ = steamidCreator;
        }

        public static void setUrlField(CMsgClientUFSGetUGCDetailsResponse response, Object url) {
            response.url_ = url;
        }
    }

    public static final class CMsgClientUFSGetUGCDetails extends GeneratedMessage implements CMsgClientUFSGetUGCDetailsOrBuilder {
        private static final long serialVersionUID = 0;
        private static final CMsgClientUFSGetUGCDetails DEFAULT_INSTANCE;
        private static final Parser<CMsgClientUFSGetUGCDetails> PARSER;
        private int bitField0_;
        public static final int HCONTENT_FIELD_NUMBER = 1;
        private long hcontent_ = -1;
        private byte memoizedIsInitialized = -1;

        private CMsgClientUFSGetUGCDetails(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private CMsgClientUFSGetUGCDetails() {
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetails_descriptor;
        }

        @Override
        public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSGetUGCDetails.class, Builder.class);
        }

        @Override
        public boolean hasHcontent() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public long getHcontent() {
            return this.hcontent_;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeFixed64(1, this.hcontent_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int i = 0;
            if ((this.bitField0_ & 1) != 0) {
                i = 0 + CodedOutputStream.computeFixed64Size(1, this.hcontent_);
            }
            int size2 = i + getUnknownFields().getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CMsgClientUFSGetUGCDetails)) {
                return super.equals(obj);
            }
            CMsgClientUFSGetUGCDetails other = (CMsgClientUFSGetUGCDetails) obj;
            if (hasHcontent() != other.hasHcontent()) {
                return false;
            }
            return (!hasHcontent() || getHcontent() == other.getHcontent()) && getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasHcontent()) {
                hash2 = (53 * ((37 * hash2) + 1)) + Internal.hashLong(getHcontent());
            }
            int hash3 = (29 * hash2) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetails parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetUGCDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static CMsgClientUFSGetUGCDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CMsgClientUFSGetUGCDetails prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements CMsgClientUFSGetUGCDetailsOrBuilder {
            private int bitField0_;
            private long hcontent_ = -1;

            public static final Descriptors.Descriptor getDescriptor() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetails_descriptor;
            }

            @Override
            public GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(CMsgClientUFSGetUGCDetails.class, Builder.class);
            }

            private Builder() {
            }

            private Builder(AbstractMessage.BuilderParent parent) {
                super(parent);
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.hcontent_ = -1;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SteammessagesClientserverUfs.internal_static_CMsgClientUFSGetUGCDetails_descriptor;
            }

            @Override
            public CMsgClientUFSGetUGCDetails getDefaultInstanceForType() {
                return CMsgClientUFSGetUGCDetails.getDefaultInstance();
            }

            @Override
            public CMsgClientUFSGetUGCDetails build() {
                CMsgClientUFSGetUGCDetails result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public CMsgClientUFSGetUGCDetails buildPartial() {
                CMsgClientUFSGetUGCDetails result = new CMsgClientUFSGetUGCDetails(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(CMsgClientUFSGetUGCDetails result) {
                int i;
                int f_bitField0 = this.bitField0_;
                if ((f_bitField0 & 1) != 0) {
                    CMsgClientUFSGetUGCDetails.setHcontentField(result, this.hcontent_);
                    i = 0 | 1;
                } else {
                    i = 0;
                }
                CMsgClientUFSGetUGCDetails.setBitField(result, CMsgClientUFSGetUGCDetails.getBitField(result) | i);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof CMsgClientUFSGetUGCDetails) {
                    return mergeFrom((CMsgClientUFSGetUGCDetails) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CMsgClientUFSGetUGCDetails other) {
                if (other == CMsgClientUFSGetUGCDetails.getDefaultInstance()) {
                    return this;
                }
                if (other.hasHcontent()) {
                    setHcontent(other.getHcontent());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Objects.requireNonNull(extensionRegistry);
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 9) {
                            this.hcontent_ = input.readFixed64();
                            this.bitField0_ |= 1;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            @Override
            public boolean hasHcontent() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public long getHcontent() {
                return this.hcontent_;
            }

            public Builder setHcontent(long value) {
                this.hcontent_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearHcontent() {
                this.bitField0_ &= ~1;
                this.hcontent_ = -1L;
                onChanged();
                return this;
            }

        }

        public static CMsgClientUFSGetUGCDetails getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CMsgClientUFSGetUGCDetails> parser() {
            return PARSER;
        }

        @Override
        public Parser<CMsgClientUFSGetUGCDetails> getParserForType() {
            return PARSER;
        }

        @Override
        public CMsgClientUFSGetUGCDetails getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "", CMsgClientUFSGetUGCDetails.class.getName());
            DEFAULT_INSTANCE = new CMsgClientUFSGetUGCDetails();
            PARSER = new AbstractParser<CMsgClientUFSGetUGCDetails>() {
                @Override
                public CMsgClientUFSGetUGCDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Builder builder = CMsgClientUFSGetUGCDetails.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                        return builder.buildPartial();
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                }
            };
        }

        // Field access used by the builder when copying values into a built message
        public static int getBitField(CMsgClientUFSGetUGCDetails details) {
            return details.bitField0_;
        }

        public static void setBitField(CMsgClientUFSGetUGCDetails details, int bitField0) {
            details.bitField0_ = bitField0;
        }

        public static void setHcontentField(CMsgClientUFSGetUGCDetails details, long hcontent) {
            details.hcontent_ = hcontent;
        }
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 31, 1, "", SteammessagesClientserverUfs.class.getName());
        // Serialized descriptor of steammessages_clientserver_ufs.proto
        String[] descriptorData = {"\nQin/dragonbra/javasteam/protobufs/steamclient/steammessages_clientserver_ufs.proto\u001aEin/dragonbra/javasteam/protobufs/steamclient/steammessages_base.proto\"D\n\u001aCMsgClientUFSGetUGCDetails\u0012&\n\bhcontent\u0018\u0001 \u0001(\u0006:\u001418446744073709551615\"\u00e5\u0001\n\"CMsgClientUFSGetUGCDetailsResponse\u0012\u0012\n\u0007eresult\u0018\u0001 \u0001(\u0005:\u00012\u0012\u000b\n\u0003url\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006app_id\u0018\u0003 \u0001(\r\u0012\u0010\n\bfilename\u0018\u0004 \u0001(\t\u0012\u0017\n\u000fsteamid_creator\u0018\u0005 \u0001(\u0006\u0012\u0011\n\tfile_size\u0018\u0006 \u0001(\r\u0012\u001c\n\u0014compressed_file_size\u0018\u0007 \u0001(\r\u0012\u0017\n\u000frangecheck_host\u0018\b \u0001(\t\u0012\u0019\n\u0011file_encoded_sha1\u0018\t \u0001(\t\"C\n\u001eCMsgClientUFSGetSingleFileInfo\u0012\u000e\n\u0006app_id\u0018\u0001 \u0001(\r\u0012\u0011\n\tfile_name\u0018\u0002 \u0001(\t\"\u00b8\u0001\n&CMsgClientUFSGetSingleFileInfoResponse\u0012\u0012\n\u0007eresult\u0018\u0001 \u0001(\u0005:\u00012\u0012\u000e\n\u0006app_id\u0018\u0002 \u0001(\r\u0012\u0011\n\tfile_name\u0018\u0003 \u0001(\t\u0012\u0010\n\bsha_file\u0018\u0004 \u0001(\f\u0012\u0012\n\ntime_stamp\u0018\u0005 \u0001(\u0004\u0012\u0015\n\rraw_file_size\u0018\u0006 \u0001(\r\u0012\u001a\n\u0012is_explicit_delete\u0018\u0007 \u0001(\b\";\n\u0016CMsgClientUFSShareFile\u0012\u000e\n\u0006app_id\u0018\u0001 \u0001(\r\u0012\u0011\n\tfile_name\u0018\u0002 \u0001(\t\"\\\n\u001eCMsgClientUFSShareFileResponse\u0012\u0012\n\u0007eresult\u0018\u0001 \u0001(\u0005:\u00012\u0012&\n\bhcontent\u0018\u0002 \u0001(\u0006:\u001418446744073709551615B3\n,in.dragonbra.javasteam.protobufs.steamclientH\u0001\u0088\u0001\0"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{SteammessagesBase.getDescriptor()});
        internal_static_CMsgClientUFSGetUGCDetails_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_CMsgClientUFSGetUGCDetails_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_CMsgClientUFSGetUGCDetails_descriptor, new String[]{"Hcontent"});
        internal_static_CMsgClientUFSGetUGCDetailsResponse_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_CMsgClientUFSGetUGCDetailsResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_CMsgClientUFSGetUGCDetailsResponse_descriptor, new String[]{"Eresult", "Url", "AppId", "Filename", "SteamidCreator", "FileSize", "CompressedFileSize", "RangecheckHost", "FileEncodedSha1"});
        internal_static_CMsgClientUFSGetSingleFileInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        internal_static_CMsgClientUFSGetSingleFileInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_CMsgClientUFSGetSingleFileInfo_descriptor, new String[]{"AppId", "FileName"});
        internal_static_CMsgClientUFSGetSingleFileInfoResponse_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        internal_static_CMsgClientUFSGetSingleFileInfoResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_CMsgClientUFSGetSingleFileInfoResponse_descriptor, new String[]{"Eresult", "AppId", "FileName", "ShaFile", "TimeStamp", "RawFileSize", "IsExplicitDelete"});
        internal_static_CMsgClientUFSShareFile_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        internal_static_CMsgClientUFSShareFile_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_CMsgClientUFSShareFile_descriptor, new String[]{"AppId", "FileName"});
        internal_static_CMsgClientUFSShareFileResponse_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
        internal_static_CMsgClientUFSShareFileResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_CMsgClientUFSShareFileResponse_descriptor, new String[]{"Eresult", "Hcontent"});
        descriptor.resolveAllFeaturesImmutable();
        SteammessagesBase.getDescriptor();
    }

    public interface CMsgClientUFSShareFileOrBuilder extends MessageOrBuilder {
        boolean hasAppId();

        int getAppId();

        boolean hasFileName();

        String getFileName();

        ByteString getFileNameBytes();
    }

    public interface CMsgClientUFSShareFileResponseOrBuilder extends MessageOrBuilder {
        boolean hasEresult();

        int getEresult();

        boolean hasHcontent();

        long getHcontent();
    }

    public interface CMsgClientUFSGetSingleFileInfoResponseOrBuilder extends MessageOrBuilder {
        boolean hasEresult();

        int getEresult();

        boolean hasAppId();

        int getAppId();

        boolean hasFileName();

        String getFileName();

        ByteString getFileNameBytes();

        boolean hasShaFile();

        ByteString getShaFile();

        boolean hasTimeStamp();

        long getTimeStamp();

        boolean hasRawFileSize();

        int getRawFileSize();

        boolean hasIsExplicitDelete();

        boolean getIsExplicitDelete();
    }

    public interface CMsgClientUFSGetSingleFileInfoOrBuilder extends MessageOrBuilder {
        boolean hasAppId();

        int getAppId();

        boolean hasFileName();

        String getFileName();

        ByteString getFileNameBytes();
    }

    public interface CMsgClientUFSGetUGCDetailsResponseOrBuilder extends MessageOrBuilder {
        boolean hasEresult();

        int getEresult();

        boolean hasUrl();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasAppId();

        int getAppId();

        boolean hasFilename();

        String getFilename();

        ByteString getFilenameBytes();

        boolean hasSteamidCreator();

        long getSteamidCreator();

        boolean hasFileSize();

        int getFileSize();

        boolean hasCompressedFileSize();

        int getCompressedFileSize();

        boolean hasRangecheckHost();

        String getRangecheckHost();

        ByteString getRangecheckHostBytes();

        boolean hasFileEncodedSha1();

        String getFileEncodedSha1();

        ByteString getFileEncodedSha1Bytes();
    }

    public interface CMsgClientUFSGetUGCDetailsOrBuilder extends MessageOrBuilder {
        boolean hasHcontent();

        long getHcontent();
    }
}
