package br.gov.sc.tce.esfinge.common.application.registrosContabeis;

public class SfingeCons {
	/**
	 * Operation codes are spaced by two (0, 2, 4); compare them only through these names, never by
	 * their numeric values.
	 */
	public final static int TYPE_UPDATE =  0;
	public final static int TYPE_INSERT =  2;
	public final static int TYPE_DELETE =  4;
	public final static String OBJECT_REFERENCE = "objectReference";//Nome do parametro que ira conter o identificador do objeto na pagina request
	
	//Mensagens de exceções
	public final static long MSG_ERROR_FOREIGN_KEY = 20001;
	public final static long MSG_ERROR_UNIQUE_KEY = 20002;

}
