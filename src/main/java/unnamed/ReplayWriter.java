/*
 * Writer that encodes each record with its own kind field, the mapped record kind and the record's
 * bytes.
 */
package unnamed;

public class ReplayWriter extends BaseRecordWriter {

	public ReplayWriter() {
	}

	@Override
	public void write(int kind, RecordData data) {
		RecordEncoder.encodeRecord(this.kind, RecordKinds.kindOf(kind), data.bytes());
	}

	public ReplayWriter(WriterConfig config) {
		super(config);
	}
}
