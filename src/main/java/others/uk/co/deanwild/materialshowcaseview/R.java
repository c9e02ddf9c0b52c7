package others.uk.co.deanwild.materialshowcaseview;

public final class R {
	public static final class id {
		public static final int content_box=0x7f0f02d6;
		public static final int tv_content=0x7f0f02d7;
		public static final int tv_dismiss=0x7f0f02d8;
	}
	public static final class layout {

		public static final int   showcase_content=0x7f0300fd;
	}
}
