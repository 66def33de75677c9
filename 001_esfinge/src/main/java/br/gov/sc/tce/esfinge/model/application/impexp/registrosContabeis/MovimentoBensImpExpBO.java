/*
 * Reads and writes movement-of-goods records as fixed-format lines of the MOVIMENTOBENS.TXT
 * intermediate file, passing data access and rule checks to a MovimentoBensBO. iniciar must run
 * first: it creates that BO, which every delegating method dereferences, and it declares the five
 * fields in the order gerarLinha writes them. On export, the records of a competência are listed
 * and each becomes one line. On import, gerarBean turns a parsed field map into a MovimentoBens,
 * and the remaining methods check its key and rules and insert it through the same BO.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaContabil;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.MovimentoBens;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.TipoMovimentoBens;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaContabil.ContaContabilBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.movimentoBens.MovimentoBensBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.tipoMovimentoBens.TipoMovimentoBenslBO;

import java.util.List;
import java.util.Map;

public class MovimentoBensImpExpBO
		extends ImpExpConfigBO
		implements IRemConfigBO {

	public static final String MOVIMENTOBENS = "MOVIMENTOBENS.TXT";

	/**
	 * Each key below is used twice: to declare the field in iniciar and to read it from the parsed
	 * map in gerarBean, so both uses must stay identical.
	 */
	private static final String CAMPO_ANO_CRIACAO_CONTA = "anoCriacaoConta";

	private static final String CAMPO_CODIGO_CONTA_CONTABIL = "codigoContaContabil";

	private static final String CAMPO_TIPO_MOVIMENTO = "tipoMovimento";

	private static final String CAMPO_ANO_MES = "anoMes";

	private static final String CAMPO_VALOR_MOVIMENTO = "valorMovimento";

	/**
	 * Assigned only in iniciar, so it is null before that call and every method that delegates to
	 * it would throw NullPointerException.
	 */
	private MovimentoBensBO movimentoBensBO;

	public MovimentoBensImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	@Override
	public List getListaRegistro()
			throws NumberFormatException, SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// Takes the competência from the base class's released value; the overload further down
		// receives it as an argument instead.
		return movimentoBensBO.getMovimentoBensporCompetencia(super.getCompetenciaLiberada());
	}

	@Override
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		movimentoBensBO.verificarRegraNegocioRem(bean, lstErro);
	}

	@Override
	public boolean verificarRegraIndividual() {
		return movimentoBensBO.verificarRegraIndividual();
	}

	@Override
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		movimentoBensBO.verificarRegraNegocioRem(lstErro);

	}

	@Override
	public List getListaRegistro(int competencia) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		return movimentoBensBO.getMovimentoBensporCompetencia(competencia);
	}

	@Override
	public String gerarLinha(Object bean) throws SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {

		// The cast requires a MovimentoBens, and both the account and the movement type must be
		// set, or the chained getters throw NullPointerException.
		MovimentoBens movimentoben = (MovimentoBens) bean;
		// A new line is started before any field is appended; the five addCampo calls follow the
		// declaration order in iniciar, from the account's creation year to the movement value.
		super.criarLinha();

		super.addCampo(movimentoben.getContacontabil().getDataanocriacao());
		super.addCampo(movimentoben.getContacontabil().getCodigoconta());
		super.addCampo(movimentoben.getTipomovimentoben().getCodigotipomovimentobens());
		super.addCampo(movimentoben.getAnomes());
		super.addCampo(movimentoben.getValormovimento());

		return super.getLinha();

	}

	@Override
	public void iniciar() throws ImpExpException {

		// The BO is built here rather than in the constructor, which is what ties every delegating
		// method to iniciar having been called.
		movimentoBensBO = new MovimentoBensBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// The order of these add calls fixes the field order of the line layout; the third
		// arguments are 4, 50, 2, 6 and 16, and only the movement value passes false as its last
		// argument.
		super.add(new ImpExpConfig(CAMPO_ANO_CRIACAO_CONTA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CONTA_CONTABIL, ImpExpConfig.TIPO_CARACTER, 50, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_MOVIMENTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_ANO_MES, ImpExpConfig.TIPO_VALOR_INTEIRO, 6, true, true));
		super.add(new ImpExpConfig(CAMPO_VALOR_MOVIMENTO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));

	}

	@Override
	public void finalizar() throws ImpExpException {

	}

	@Override
	public String getNomeArquivoIntermediario() {
		return MOVIMENTOBENS;
	}

	@Override
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		// Fresh lookup BOs are built on each call to resolve the account and the movement type
		// from the codes in the line.
		ContaContabilBO contaContabilBO = new ContaContabilBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		TipoMovimentoBenslBO tipoMovimentoBenslBO = new TipoMovimentoBenslBO(super.getSessionID());
		MovimentoBens movimentoben = new MovimentoBens();

		int anoCriacao = super.getValorInt(map, CAMPO_ANO_CRIACAO_CONTA);
		String codigoContaContabil = super.getValorString(map, CAMPO_CODIGO_CONTA_CONTABIL);
		int tipoMovimento = super.getValorInt(map, CAMPO_TIPO_MOVIMENTO);
		int anoMes = super.getValorInt(map, CAMPO_ANO_MES);
		double valorMovimento = super.getValorDouble(map, CAMPO_VALOR_MOVIMENTO);
		// The competência stamped on the bean is the base class's released value, not a field of
		// the file; the (int) cast further down keeps only the low 32 bits of this long.
		long competencia = super.getCompetenciaLiberada();

		ContaContabil contacontabilBean = null;
		// Any exception from the lookup is discarded and leaves contacontabilBean null, so a
		// failed or empty account lookup surfaces only through verificarBean below.
		try {
			contacontabilBean = contaContabilBO.getChaveUnica(anoCriacao, codigoContaContabil);
		} catch (Exception e) {
		}

		// The possibly null account goes to verificarBean with code 1640, lstErro and a message
		// argument.
		super.verificarBean(contacontabilBean, 1640L, lstErro, new String[] { "Movimento de Bens" });

		// Unlike the account lookup, this one is not wrapped, so its exceptions reach the caller.
		TipoMovimentoBens TipomovimentobenBean = tipoMovimentoBenslBO.getChaveUnica(tipoMovimento);

		super.verificarBean(TipomovimentobenBean, 1644L, lstErro);

		// If verificarBean returned normally, either reference may still be null here when its
		// lookup found nothing.
		movimentoben.setContacontabil(contacontabilBean);
		movimentoben.setTipomovimentoben(TipomovimentobenBean);
		movimentoben.setAnomes(anoMes);
		movimentoben.setValormovimento(valorMovimento);
		movimentoben.setCompetencia((int) competencia);

		return movimentoben;
	}

	@Override
	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		movimentoBensBO.verificarChaveUnica(bean);

	}

	@Override
	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {
		movimentoBensBO.verificarRegraImportacao(bean, lstErro);
	}

	@Override
	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		movimentoBensBO.insereImportacao(bean);

	}

}
