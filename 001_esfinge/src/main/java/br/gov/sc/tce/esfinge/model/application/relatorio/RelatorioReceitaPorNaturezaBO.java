package br.gov.sc.tce.esfinge.model.application.relatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ReceitaArrecadada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOKRelatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.receitaArrecadada.ReceitaArrecadadaDAO;
import br.gov.sc.tce.esfinge.model.application.relatorio.beans.RelatorioReceitaPorNatureza;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatorioGenerator;
import br.gov.sc.tce.esfinge.model.framework.relatorio.RelatrioException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

/**
 * 
 * Gerador do relatório de Receita por Natureza.
 * 
 * Esta classe implementa a interface IGeradorRelatorio.
 */
public class RelatorioReceitaPorNaturezaBO extends SfingeBusinessBO implements IGeradorRelatorio {

	private ReceitaArrecadadaDAO instanceReceitaArrecadadaDAO;
	private List data = new ArrayList();
	private List list = new ArrayList();
	private int codigoEspecificacaoReceita = 0;
	private String descricaoEspecificacaoReceita = null;
	private String valorArrecadadoNoMes = null;
	private String valorArrecadadoAteNoMes = null;

	public RelatorioReceitaPorNaturezaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Método que retorna a instância do objeto ReceitaArrecadadaDAO. Caso não tenha sido instanciado, cria-se uma nova
	 * instância do objeto.
	 * 
	 * @return instância do objeto.
	 * 
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public ReceitaArrecadadaDAO getInstanceReceitaArrecadadaDAO() throws SfingeApplicationException,
			SfingeHibernateException {

		if (instanceReceitaArrecadadaDAO == null) {
			instanceReceitaArrecadadaDAO = new ReceitaArrecadadaDAO(super.getSessionID());
		}

		return instanceReceitaArrecadadaDAO;

	}

	public RetornoOKRelatorio geraRelatorio(long competencia) {
		return new RetornoOKRelatorio(6904, getRelatorio(competencia));
	}

	/**
	 * Método que faz a chamada para gerar o relatório.
	 * 
	 * @param competencia
	 *          Competência no formato AAAAMM.
	 * 
	 * @return retornar um objeto do tipo JasperPrint.
	 * 
	 */

	public JasperPrint getRelatorio(long competencia) {

		int ind = 0;
		int codigoAnt = 0;

		// competencia is aaaaBB (bimester 01 to 06): compIni is the first bimester of its year and
		// compFim the sixth, the last one, so the query covers the whole year; for 201103 this
		// gives 201101 to 201106.
		long compIni = Long.parseLong(String.valueOf(String.valueOf(competencia).substring(0, 4)) + "01");
		long compFim = Long.parseLong(String.valueOf(String.valueOf(competencia).substring(0, 4)) + "06");
		double valorNoMes = 0;
		double valorAteNoMes = 0;

		try {
			// A failed query is only printed; callers receive null inside the result.
			list = this.getInstanceReceitaArrecadadaDAO().getReceitaArrecadadaPorAnoCompetencia(compIni, compFim,
					this.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			System.err.println(e);
			return null;
		} catch (SfingeHibernateException e) {
			System.err.println(e);
			return null;
		}

		// Setando o Codigo
		if (list.size() != 0)
			codigoAnt = ((ReceitaArrecadada) list.get(0)).getEspecificacaoreceita().getCodigoEspecificacaoReceita();

		// The loop relies on the query returning rows grouped by specification code; a code that
		// reappears later starts a second, separate line.
		for (int i = 0; i < list.size(); i++) {

			// Pegando o num código do item gravado no banco e salvando em uma variavel
			this.codigoEspecificacaoReceita = ((ReceitaArrecadada) list.get(i)).getEspecificacaoreceita()
					.getCodigoEspecificacaoReceita();

			// On a code change the totals gathered so far belong to codigoAnt and rows up to i -
			// 1, so that group is written before the accumulators are reset.
			if (codigoAnt != this.codigoEspecificacaoReceita) {
				// se o codigo atual for diferente do anterior significa que mudou os dados em
				// si que pertecem a este codigo.
				// se mudou set as variaves
				this.montarLinhaRelatorio(codigoAnt, valorNoMes, valorAteNoMes, ind, i - 1);
				codigoAnt = codigoEspecificacaoReceita;
				valorAteNoMes = 0;
				valorNoMes = 0;
				// ind is the position of the next report line; it advances once per group.
				ind++;
			}

			// So salvar o valor do mes no total se esta for da competencia.
			if (competencia == ((ReceitaArrecadada) list.get(i)).getCompetencia())
				valorNoMes += ((ReceitaArrecadada) list.get(i)).getValorarrecadado();

			// A cada nova linha da especificação soma este valor no total até o mês.
			valorAteNoMes += ((ReceitaArrecadada) list.get(i)).getValorarrecadado();

		}

		// The last group never meets a code change inside the loop, so it is written here; skipped
		// for an empty list, where no group exists.
		if (list.size() != 0)
			this.montarLinhaRelatorio(codigoAnt, valorNoMes, valorAteNoMes, ind, list.size() - 1);

		// ######Formaros Parametros que vão para o midle#######
		Map parameters = new HashMap();

		parameters.put("ReportTitle", "Receita por Natureza");
		String dataHoraAtual = Util.formataDataHora(new Date());
		// Assumes formataDataHora returns at least 16 characters, date in the first 10 and time
		// after; a shorter string throws StringIndexOutOfBoundsException.
		parameters.put("DataHoraAtual", dataHoraAtual.substring(0, 10) + "  -" + dataHoraAtual.substring(10, 16));
		String strCompetencia = Long.toString(competencia);
		// For 202304 this gives "04/2023"; fewer than six digits throws.
		parameters.put("competencia", strCompetencia.substring(4, 6) + "/" + strCompetencia.substring(0, 4));

		InputStream is = null;

		try {

			is = new FileInputStream(System.getProperty("user.dir") + "/logo.jpg");

		} catch (Exception e) {

		}

		// If the logo file is missing the stream stays null and the report gets a null logo.
		parameters.put("logo_image", is);

		RelatorioGenerator rGen = new RelatorioGenerator(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// Retornando o relatorio
		JasperPrint relatorio = null;
		try {
			relatorio = rGen.gerarRelatorio("RelatorioReceitaPorNatureza", parameters, data);
		} catch (RelatrioException e) {
			System.err.println(e);
			// A generation failure is only printed; callers receive null inside the result.
			return null;
		}

		return relatorio;
	}

	/**
	 * Método que seta a linha de informação no relatório.
	 * 
	 * @param codigoAnt
	 *          Código.
	 * 
	 * @param valorNoMes
	 *          Valor do Mês.
	 * 
	 * @param valorAteNoMes
	 *          Valor até o Mês.
	 * 
	 * @param ind
	 *          Posição da linha no relatório.
	 * 
	 * @param i
	 *          Indice.
	 * 
	 */

	public void montarLinhaRelatorio(int codigoAnt, double valorNoMes, double valorAteNoMes, int ind, int i) {

		String cod = String.valueOf(codigoAnt);
		// Starts at the eighth digit, so the code must have at least eight digits or substring
		// throws.
		int j = 7;

		// Walks back over trailing zeros; j ends at the last non-zero digit, or 0 if digits 1 to 7
		// are all zero.
		for (; j > 0; j--)
			if (cod.substring(j, j + 1).equalsIgnoreCase("0"))
				;
			else
				break;

		this.descricaoEspecificacaoReceita = "";

		// Indents the description by j spaces, so a code with fewer trailing zeros, that is a more
		// detailed level, is indented further; for 41120000, j is 3.
		for (; j > 0; j--)
			this.descricaoEspecificacaoReceita += " ";

		// i is the last list row of the group, whose description stands for the whole group.
		this.descricaoEspecificacaoReceita += ((ReceitaArrecadada) list.get(i)).getEspecificacaoreceita()
				.getDescricaoEspecificacaoReceita();

		valorArrecadadoNoMes = Util.formataCurrency(valorNoMes);
		valorArrecadadoAteNoMes = Util.formataCurrency(valorAteNoMes);

		// Adcionando a lista de impressao
		data.add(ind, new RelatorioReceitaPorNatureza(codigoAnt, descricaoEspecificacaoReceita, valorArrecadadoNoMes,
				valorArrecadadoAteNoMes));

	}

}
