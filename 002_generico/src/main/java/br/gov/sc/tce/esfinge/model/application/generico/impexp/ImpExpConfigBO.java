package br.gov.sc.tce.esfinge.model.application.generico.impexp;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base das classes de importação e exportação de uma tabela em arquivo intermediário de tamanho fixo.
 * <p>
 * O leiaute é a lista de ImpExpConfig montada em iniciar() por add/remove. Para escrever, gerarLinha
 * chama criarLinha(), addCampo(valor) na ordem do leiaute e getLinha(), que formata cada valor no
 * tamanho do seu campo. Para ler, lerLinha(linha, lstErro) corta a linha nos campos do leiaute,
 * confere o formato de cada um (anotando os erros em lstErro) e devolve o Map identificador → texto
 * que gerarBean lê com getValorString, getValorInt, getValorDate etc.
 * <p>
 * Formatos: texto alinhado à esquerda com espaços; inteiro alinhado à direita com zeros; data DDMMAAAA;
 * valores decimais com duas casas separadas por vírgula, alinhados à direita com zeros e o sinal à
 * esquerda; lógico S ou N. Campo sem valor vai em branco.
 */
public abstract class ImpExpConfigBO extends SfingeBusinessBO
{
	/** A linha não tem o tamanho do leiaute: {0} posições esperadas, {1} lidas. */
	public static final long ERRO_TAMANHO_LINHA = 7101L;

	/** Campo obrigatório {0} em branco. */
	public static final long ERRO_CAMPO_OBRIGATORIO = 7102L;

	/** Campo numérico {0} com valor inválido {1}. */
	public static final long ERRO_CAMPO_NUMERICO = 7103L;

	/** Campo data {0} com valor inválido {1}. */
	public static final long ERRO_CAMPO_DATA = 7104L;

	/** Campo lógico {0} com valor inválido {1}. */
	public static final long ERRO_CAMPO_LOGICO = 7105L;

	/** Campo {0} com valor negativo {1}. */
	public static final long ERRO_CAMPO_NEGATIVO = 7106L;

	/** Data de {0} fora do intervalo aceito. */
	public static final long ERRO_DATA_INVALIDA = 7107L;

	/** Percentual {0} fora do intervalo de 0 a 100. */
	public static final long ERRO_PERCENTUAL = 7108L;

	/**
	 * Its length, 8, is also the exact text length converterData requires.
	 */
	private static final String FORMATO_DATA = "ddMMyyyy";

	private static final String SIM = "S";

	private static final String NAO = "N";

	/**
	 * Inclusive bounds, used only by verificarData.
	 */
	private static final int ANO_MINIMO = 1900;

	private static final int ANO_MAXIMO = 2099;

	/**
	 * Created on first use; add and remove change this same list.
	 */
	private List lstImpExpConfig = null;

	/**
	 * Values of the line being built; null until criarLinha or the first addCampo.
	 */
	private List lstCampo = null;

	public ImpExpConfigBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	// ---------------------------------------------------------------------------------------------
	// Contrato de cada tabela
	// ---------------------------------------------------------------------------------------------

	/** Monta o leiaute e os objetos de negócio da tabela. */
	public abstract void iniciar() throws ImpExpException;

	/** Encerra o processamento da tabela. */
	public abstract void finalizar() throws ImpExpException;

	/** Bean da tabela montado a partir do Map de uma linha lida; os erros vão para lstErro. */
	public abstract Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException;

	/** Linha de tamanho fixo de um bean da tabela. */
	public abstract String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException;

	/** Regras de negócio da importação de um bean; os erros vão para lstErro. */
	public abstract void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeApplicationException, SfingeHibernateException;

	/** Lança SfingeUniqueKeyException quando o bean já existe. */
	public abstract void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException;

	/** Grava o bean importado. */
	public abstract void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException;

	/** Registros da competência liberada. */
	public abstract List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException;

	/** Registros da competência informada. */
	public abstract List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException;

	/** Nome do arquivo intermediário da tabela. */
	public abstract String getNomeArquivoIntermediario();

	// ---------------------------------------------------------------------------------------------
	// Leiaute
	// ---------------------------------------------------------------------------------------------

	/**
	 * Campos do leiaute, na ordem da linha.
	 */
	public List getLstImpExpConfig()
	{
		if (lstImpExpConfig == null) {
			lstImpExpConfig = new ArrayList();
		}
		return lstImpExpConfig;
	}

	/**
	 * Acrescenta um campo ao fim do leiaute.
	 */
	public void add(ImpExpConfig impExpConfig)
	{
		getLstImpExpConfig().add(impExpConfig);
	}

	/**
	 * Retira um campo do leiaute; vale para as linhas seguintes desta instância.
	 */
	public void remove(ImpExpConfig impExpConfig)
	{
		// ImpExpConfig does not override equals, so only the very instance passed to add is
		// removed.
		getLstImpExpConfig().remove(impExpConfig);
	}

	/**
	 * Soma dos tamanhos dos campos do leiaute.
	 */
	public int getTamanhoLinha()
	{
		// Example: fields of 10, 8 and 5 positions give 23, the length lerLinha expects.
		int tamanho = 0;
		for (int i = 0; i < getLstImpExpConfig().size(); i++) {
			tamanho += ((ImpExpConfig) getLstImpExpConfig().get(i)).getTamanho();
		}
		return tamanho;
	}

	// ---------------------------------------------------------------------------------------------
	// Escrita
	// ---------------------------------------------------------------------------------------------

	/**
	 * Começa uma linha nova, sem valores.
	 */
	public void criarLinha()
	{
		// Call once per line. Without it, addCampo keeps appending to the previous line's values,
		// and getLinha reads those first.
		lstCampo = new ArrayList();
	}

	/**
	 * Acrescenta o valor do próximo campo da linha. O valor é formatado em getLinha, pelo campo do
	 * leiaute da mesma posição.
	 */
	public void addCampo(Object valor)
	{
		if (lstCampo == null) {
			criarLinha();
		}
		// The position in lstCampo, not a name, matches the value to its field.
		lstCampo.add(valor);
	}

	public void addCampo(int valor)
	{
		// Primitives are boxed so formatarCampo takes the numeric or the S/N branch.
		addCampo(new Integer(valor));
	}

	public void addCampo(long valor)
	{
		addCampo(new Long(valor));
	}

	public void addCampo(double valor)
	{
		addCampo(new Double(valor));
	}

	public void addCampo(boolean valor)
	{
		addCampo(Boolean.valueOf(valor));
	}

	/**
	 * A linha com os valores acrescentados desde criarLinha(), cada um no tamanho do seu campo.
	 */
	public String getLinha()
	{
		StringBuffer linha = new StringBuffer();
		for (int i = 0; i < getLstImpExpConfig().size(); i++) {
			ImpExpConfig impExpConfig = (ImpExpConfig) getLstImpExpConfig().get(i);
			Object valor = null;
			// Fields with no value go out blank. Values beyond the last field are ignored.
			if (lstCampo != null && i < lstCampo.size()) {
				valor = lstCampo.get(i);
			}
			linha.append(formatarCampo(impExpConfig, valor));
		}
		return linha.toString();
	}

	/**
	 * Texto do valor no tamanho do campo.
	 */
	protected String formatarCampo(ImpExpConfig impExpConfig, Object valor)
	{
		int tamanho = impExpConfig.getTamanho();
		if (valor == null) {
			// Blank even for numeric fields, so an absent number is not written as zeros.
			return completar("", tamanho, ' ', false);
		}
		if (valor instanceof Date) {
			// A Date is written as DDMMAAAA whatever the field's tipo.
			return completar(new SimpleDateFormat(FORMATO_DATA).format((Date) valor), tamanho, ' ', false);
		}
		if (valor instanceof Boolean) {
			return completar(((Boolean) valor).booleanValue() ? SIM : NAO, tamanho, ' ', false);
		}
		// A Number in a non-numeric field falls through to the text branch, left-aligned with
		// spaces.
		if (valor instanceof Number && impExpConfig.isNumerico()) {
			String texto;
			if (impExpConfig.isDecimal()) {
				// Example: -12.5 in a field of 8 gives "-12,50", then "-0012,50". The sign stays
				// on the left and the digits are zero-padded in the remaining 7.
				texto = getFormatoDecimal().format(((Number) valor).doubleValue());
			} else {
				// longValue drops any fraction; 42 in a field of 5 gives "00042".
				texto = String.valueOf(((Number) valor).longValue());
			}
			if (texto.startsWith("-")) {
				return "-" + completar(texto.substring(1), tamanho - 1, '0', true);
			}
			// A value wider than the field keeps its rightmost digits: 123456 in 4 positions gives
			// "3456".
			return completar(texto, tamanho, '0', true);
		}
		String texto = String.valueOf(valor);
		if (impExpConfig.isNumerico() && texto.trim().length() > 0) {
			// Numeric text is trimmed and zero-padded. Blank text goes to the space-filled branch
			// below.
			return completar(texto.trim(), tamanho, '0', true);
		}
		return completar(texto, tamanho, ' ', false);
	}

	/**
	 * Completa o texto até o tamanho, à esquerda (direita = true) ou à direita; o que passa do
	 * tamanho é cortado.
	 */
	private String completar(String texto, int tamanho, char caracter, boolean direita)
	{
		// A negative width, from tamanho - 1 on a zero-width field, is treated as 0.
		if (tamanho < 0) {
			tamanho = 0;
		}
		if (texto.length() >= tamanho) {
			// Right-aligned text loses its leftmost characters, left-aligned text its rightmost:
			// "abcdef" in 4 left-aligned gives "abcd".
			return direita ? texto.substring(texto.length() - tamanho) : texto.substring(0, tamanho);
		}
		StringBuffer complemento = new StringBuffer();
		for (int i = texto.length(); i < tamanho; i++) {
			complemento.append(caracter);
		}
		return direita ? complemento.append(texto).toString() : texto + complemento.toString();
	}

	private DecimalFormat getFormatoDecimal()
	{
		DecimalFormatSymbols simbolos = new DecimalFormatSymbols(new Locale("pt", "BR"));
		// Grouping is off below, so 1234.5 gives "1234,50", not "1.234,50". DecimalFormat rounds
		// HALF_EVEN to the two places.
		simbolos.setDecimalSeparator(',');
		DecimalFormat formato = new DecimalFormat("0.00", simbolos);
		formato.setGroupingUsed(false);
		return formato;
	}

	// ---------------------------------------------------------------------------------------------
	// Leitura
	// ---------------------------------------------------------------------------------------------

	/**
	 * Corta a linha nos campos do leiaute e devolve o Map identificador → texto do campo (sem
	 * retirar espaços). Cada problema de formato é acrescentado a lstErro como
	 * SfingeBusinessException; a linha inteira é lida mesmo com erros.
	 */
	public Map lerLinha(String linha, List lstErro)
	{
		Map map = new HashMap();
		// linha must not be null. A wrong length is recorded but reading goes on: a short line
		// leaves later fields cut or "", and a long one has its extra characters ignored.
		if (linha.length() != getTamanhoLinha()) {
			lstErro.add(new SfingeBusinessException(ERRO_TAMANHO_LINHA, new String[] { String.valueOf(getTamanhoLinha()), String.valueOf(linha.length()) }));
		}
		int inicio = 0;
		for (int i = 0; i < getLstImpExpConfig().size(); i++) {
			ImpExpConfig impExpConfig = (ImpExpConfig) getLstImpExpConfig().get(i);
			int fim = inicio + impExpConfig.getTamanho();
			String texto = "";
			if (inicio < linha.length()) {
				texto = linha.substring(inicio, Math.min(fim, linha.length()));
			}
			// With duplicate identificadores the last field wins.
			map.put(impExpConfig.getIdentificador(), texto);
			verificarCampo(impExpConfig, texto, lstErro);
			inicio = fim;
		}
		return map;
	}

	/**
	 * Confere o texto de um campo com o seu tipo e a sua obrigatoriedade.
	 */
	protected void verificarCampo(ImpExpConfig impExpConfig, String texto, List lstErro)
	{
		// Blank optional fields skip every type check below.
		String valor = texto.trim();
		String[] parametros = new String[] { impExpConfig.getIdentificador(), valor };
		if (valor.length() == 0) {
			if (impExpConfig.isObrigatorio()) {
				lstErro.add(new SfingeBusinessException(ERRO_CAMPO_OBRIGATORIO, parametros));
			}
			return;
		}
		if (impExpConfig.getTipo() == ImpExpConfig.TIPO_VALOR_INTEIRO) {
			try {
				// Parsed as long, so values beyond int range pass here, yet getValorInt reads them
				// as 0.
				Long.parseLong(valor);
			} catch (NumberFormatException e) {
				lstErro.add(new SfingeBusinessException(ERRO_CAMPO_NUMERICO, parametros));
			}
		} else if (impExpConfig.isDecimal()) {
			try {
				double numero = converterDecimal(valor);
				// Only the positive financeiro rejects negatives. The percentual range is checked
				// separately, by verificaPercentual.
				if (impExpConfig.getTipo() == ImpExpConfig.TIPO_VALOR_FINACEIRO_POSITIVO && numero < 0) {
					lstErro.add(new SfingeBusinessException(ERRO_CAMPO_NEGATIVO, parametros));
				}
			} catch (NumberFormatException e) {
				lstErro.add(new SfingeBusinessException(ERRO_CAMPO_NUMERICO, parametros));
			}
		} else if (impExpConfig.getTipo() == ImpExpConfig.TIPO_VALOR_DATA) {
			if (converterData(valor) == null) {
				lstErro.add(new SfingeBusinessException(ERRO_CAMPO_DATA, parametros));
			}
		} else if (impExpConfig.getTipo() == ImpExpConfig.TIPO_LOGICO) {
			// Case-insensitive. TIPO_CARACTER fields get no format check at all.
			if (!valor.equalsIgnoreCase(SIM) && !valor.equalsIgnoreCase(NAO)) {
				lstErro.add(new SfingeBusinessException(ERRO_CAMPO_LOGICO, parametros));
			}
		}
	}

	private double converterDecimal(String valor)
	{
		// Comma or dot both work as the decimal mark: "12,50" and "12.50" both read as 12.5. A
		// grouped "1.234,56" becomes "1.234.56" and fails.
		return Double.parseDouble(valor.replace(',', '.'));
	}

	/**
	 * Data DDMMAAAA, ou null quando o texto não é uma data.
	 */
	private Date converterData(String valor)
	{
		// parse need not consume the whole text, so the exact length keeps out longer texts the
		// parser would still accept.
		if (valor.length() != FORMATO_DATA.length()) {
			return null;
		}
		SimpleDateFormat formato = new SimpleDateFormat(FORMATO_DATA);
		// Non-lenient: day 32 or month 13 fail instead of rolling over into the next month or
		// year.
		formato.setLenient(false);
		try {
			return formato.parse(valor);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Texto do campo sem os espaços das pontas; "" quando em branco e null quando o campo não está no Map.
	 */
	public String getValorString(Map map, String campo)
	{
		String valor = (String) map.get(campo);
		if (valor == null) {
			// The identificador is not in the leiaute.
			return null;
		}
		return valor.trim();
	}

	/**
	 * Texto do campo como veio na linha, com os espaços.
	 */
	public String getRawString(Map map, String campo)
	{
		return (String) map.get(campo);
	}

	/**
	 * Inteiro do campo; 0 quando em branco ou inválido.
	 */
	public int getValorInt(Map map, String campo)
	{
		Integer valor = getValorObjetoInteger(map, campo);
		return valor == null ? 0 : valor.intValue();
	}

	/**
	 * Inteiro do campo; null quando em branco ou inválido.
	 */
	public Integer getValorObjetoInteger(Map map, String campo)
	{
		String valor = getValorString(map, campo);
		if (valor == null || valor.length() == 0) {
			return null;
		}
		try {
			// A value outside int range reads as null; use getValorLong for those.
			return new Integer(Integer.parseInt(valor));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Inteiro longo do campo; 0 quando em branco ou inválido.
	 */
	public long getValorLong(Map map, String campo)
	{
		String valor = getValorString(map, campo);
		if (valor == null || valor.length() == 0) {
			// Blank and invalid both give 0, which a real 0 cannot be told apart from.
			return 0L;
		}
		try {
			return Long.parseLong(valor);
		} catch (NumberFormatException e) {
			return 0L;
		}
	}

	/**
	 * Valor decimal do campo; 0 quando em branco ou inválido.
	 */
	public double getValorDouble(Map map, String campo)
	{
		Double valor = getValorObjetoDouble(map, campo);
		return valor == null ? 0d : valor.doubleValue();
	}

	/**
	 * Valor decimal do campo; null quando em branco ou inválido.
	 */
	public Double getValorObjetoDouble(Map map, String campo)
	{
		String valor = getValorString(map, campo);
		if (valor == null || valor.length() == 0) {
			return null;
		}
		try {
			return new Double(converterDecimal(valor));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Data do campo; null quando em branco ou inválida.
	 */
	public Date getValorDate(Map map, String campo)
	{
		String valor = getValorString(map, campo);
		if (valor == null || valor.length() == 0) {
			return null;
		}
		// An invalid date also gives null, the same as a blank one.
		return converterData(valor);
	}

	/**
	 * true quando o campo vale S.
	 */
	public boolean getValorBoolean(Map map, String campo)
	{
		Boolean valor = getValorObjetoBoolean(map, campo);
		// N, blank and anything else all give false.
		return valor != null && valor.booleanValue();
	}

	/**
	 * TRUE para S, FALSE para N e null para branco ou outro valor.
	 */
	public Boolean getValorObjetoBoolean(Map map, String campo)
	{
		String valor = getValorString(map, campo);
		// Case-insensitive, so "s" and "n" are accepted. A null valor matches neither.
		if (SIM.equalsIgnoreCase(valor)) {
			return Boolean.TRUE;
		}
		if (NAO.equalsIgnoreCase(valor)) {
			return Boolean.FALSE;
		}
		return null;
	}

	// ---------------------------------------------------------------------------------------------
	// Verificações usadas por gerarBean
	// ---------------------------------------------------------------------------------------------

	/**
	 * Anota o erro code em lstErro quando o bean procurado não foi encontrado (null).
	 */
	public void verificarBean(Object bean, long code, List lstErro)
	{
		if (bean == null) {
			lstErro.add(new SfingeBusinessException(code));
		}
	}

	/**
	 * Anota o erro code, com os parâmetros da mensagem, quando o bean procurado não foi encontrado (null).
	 */
	public void verificarBean(Object bean, long code, List lstErro, String[] parametros)
	{
		if (bean == null) {
			lstErro.add(new SfingeBusinessException(code, parametros));
		}
	}

	/**
	 * Confere dia, mês e ano de uma data informada: o ano deve estar entre 1900 e 2099. Data em
	 * branco (null) não é conferida; descricao nomeia a data na mensagem.
	 */
	public void verificarData(Date data, String descricao, List lstErro)
	{
		if (data == null) {
			return;
		}
		// Calendar in the default time zone; only the year is checked.
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data);
		int ano = calendario.get(Calendar.YEAR);
		// Example: 1900 and 2099 pass, while 1899 and 2100 are recorded.
		if (ano < ANO_MINIMO || ano > ANO_MAXIMO) {
			lstErro.add(new SfingeBusinessException(ERRO_DATA_INVALIDA, new String[] { descricao }));
		}
	}

	/**
	 * Anota erro quando o percentual está fora de 0 a 100.
	 */
	public void verificaPercentual(double percentual, List lstErro)
	{
		if (percentual < 0d || percentual > 100d) {
			// Both bounds inclusive. The message shows the value with two decimals, for example
			// 100.5 as "100,50".
			lstErro.add(new SfingeBusinessException(ERRO_PERCENTUAL, new String[] { getFormatoDecimal().format(percentual) }));
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Competência e unidade gestora
	// ---------------------------------------------------------------------------------------------

	/**
	 * Competência liberada da unidade gestora (AAAABB).
	 */
	public int getCompetenciaLiberada() throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{
		return super.getInstanceCompetencia().getCompetenciaLiberada();
	}

	/**
	 * Ano da competência liberada maior ou igual ao ano informado (AAAA).
	 */
	public boolean isMaiorIgual(String ano)
	{
		try {
			// Compares the AAAA part of the AAAABB value. ano must be numeric text, or
			// NumberFormatException propagates unwrapped.
			return getCompetenciaLiberada() / 100 >= Integer.parseInt(ano.trim());
		} catch (SfingeApplicationException e) {
			// The method declares no checked exceptions, so each lookup failure becomes
			// IllegalStateException with its cause.
			throw new IllegalStateException("Competência liberada não encontrada", e);
		} catch (SfingeBusinessException e) {
			throw new IllegalStateException("Competência liberada não encontrada", e);
		} catch (SfingeHibernateException e) {
			throw new IllegalStateException("Competência liberada não encontrada", e);
		}
	}

	/**
	 * Unidade gestora da esfera estadual; as tabelas a consultam ao montar o leiaute (iniciar).
	 */
	public boolean isUGEstadual()
	{
		try {
			// Same wrapping: checked lookup failures become IllegalStateException.
			return super.isUGEstadual();
		} catch (SfingeApplicationException e) {
			throw new IllegalStateException("Unidade gestora não encontrada", e);
		} catch (SfingeHibernateException e) {
			throw new IllegalStateException("Unidade gestora não encontrada", e);
		}
	}

	/**
	 * Unidade gestora da esfera municipal.
	 */
	public boolean isEsferaMunicipal()
	{
		try {
			// Delegates to isUGMunicipal, with the same wrapping as isUGEstadual.
			return super.isUGMunicipal();
		} catch (SfingeApplicationException e) {
			throw new IllegalStateException("Unidade gestora não encontrada", e);
		} catch (SfingeHibernateException e) {
			throw new IllegalStateException("Unidade gestora não encontrada", e);
		}
	}
}
