package br.gov.sc.tce.esfinge.model.application.generico.impexp;

/**
 * Descrição de um campo do leiaute de tamanho fixo de um arquivo intermediário:
 * identificador do campo, tipo, tamanho, obrigatoriedade e se faz parte da chave.
 * A ordem em que os campos são acrescentados ao ImpExpConfigBO dá a posição de cada um na linha.
 */
public class ImpExpConfig
{
	/** Texto, alinhado à esquerda e completado com espaços. */
	public static final int TIPO_CARACTER = 1;

	/** Número inteiro, alinhado à direita e completado com zeros. */
	public static final int TIPO_VALOR_INTEIRO = 2;

	/** Data no formato DDMMAAAA. */
	public static final int TIPO_VALOR_DATA = 3;

	/** Valor financeiro com duas casas decimais, separadas por vírgula; aceita valor negativo. */
	public static final int TIPO_VALOR_FINACEIRO = 4;

	/** Valor financeiro com duas casas decimais que não pode ser negativo. */
	public static final int TIPO_VALOR_FINACEIRO_POSITIVO = 5;

	/** Quantidade com duas casas decimais. */
	public static final int TIPO_VALOR_QUANTIDADE = 6;

	/** Percentual com duas casas decimais. */
	public static final int TIPO_VALOR_PERCENTUAL = 7;

	/** Valor lógico: S (sim) ou N (não). */
	public static final int TIPO_LOGICO = 8;

	/**
	 * Also the Map key in lerLinha, where two fields with the same identificador overwrite each
	 * other.
	 */
	private String identificador;

	private int tipo;

	private int tamanho;

	private boolean obrigatorio;

	private boolean chave;

	/**
	 * @param identificador nome do campo, chave do Map lido por getValorX
	 * @param tipo um dos TIPO_*
	 * @param tamanho número de posições do campo na linha
	 * @param obrigatorio campo que não pode vir em branco
	 * @param chave campo que faz parte da chave única do registro
	 */
	public ImpExpConfig(String identificador, int tipo, int tamanho, boolean obrigatorio, boolean chave)
	{
		this.identificador = identificador;
		this.tipo = tipo;
		this.tamanho = tamanho;
		this.obrigatorio = obrigatorio;
		this.chave = chave;
	}

	public String getIdentificador()
	{
		return identificador;
	}

	public int getTipo()
	{
		return tipo;
	}

	public int getTamanho()
	{
		return tamanho;
	}

	/**
	 * Changes the line width. getTamanhoLinha, lerLinha and getLinha use the new value at once.
	 */
	public void setTamanho(int tamanho)
	{
		this.tamanho = tamanho;
	}

	public boolean isObrigatorio()
	{
		return obrigatorio;
	}

	public boolean isChave()
	{
		return chave;
	}

	/**
	 * Campos numéricos (inteiro, financeiro, quantidade e percentual).
	 */
	public boolean isNumerico()
	{
		// Data and lógico fields are not numeric; they are written as text, left-aligned with
		// spaces.
		return tipo == TIPO_VALOR_INTEIRO || isDecimal();
	}

	/**
	 * Campos numéricos com casas decimais.
	 */
	public boolean isDecimal()
	{
		// Only these four are written with two decimal places and a comma.
		return tipo == TIPO_VALOR_FINACEIRO || tipo == TIPO_VALOR_FINACEIRO_POSITIVO || tipo == TIPO_VALOR_QUANTIDADE || tipo == TIPO_VALOR_PERCENTUAL;
	}
}
